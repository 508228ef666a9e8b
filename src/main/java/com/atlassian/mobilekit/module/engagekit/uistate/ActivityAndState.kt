/*
 * Pairs a message id with the activity presenting it and that presentation's state.
 */
package com.atlassian.mobilekit.module.engagekit.uistate

import androidx.fragment.app.FragmentActivity

data class ActivityAndState(
    val messageId: String,
    var activityState: ActivityState,
    var activity: FragmentActivity
)
