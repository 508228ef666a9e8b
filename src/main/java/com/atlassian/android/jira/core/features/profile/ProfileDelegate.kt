/*
 * Callbacks a profile screen uses to hand off dismissal, account switching, invites and settings
 * navigation.
 */
package com.atlassian.android.jira.core.features.profile

interface ProfileDelegate {
    fun dismiss()

    fun showAccountSwitcherAfterLogin()
    fun showInviteUi(productKey: String)
    fun displaySettings()
    fun openNotificationSettings()
}
