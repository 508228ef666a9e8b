/*
 * Callback for profile card actions; unless overridden, every action is reported as visible.
 */
package com.atlassian.mobilekit.module.profiles.model

import com.atlassian.mobilekit.module.directory.model.Profile

interface OnProfileActionClickListener {
    fun onProfileActionClicked(action: Int, profile: Profile)
    fun isActionVisible(action: Int, profile: Profile) = true
}
