/*
 * Settings screen operations over SettingsScreenState. App-lock changes run in order:
 * appLockChecked, then localAuthStarted, then updateAppLockSettings with the authentication
 * result.
 */
package com.atlassian.android.jira.core.features.settings.general.model

import com.atlassian.android.jira.core.arch.Model

interface SettingsScreenModel : Model<SettingsScreenState> {
    fun setShakeToSendFeedbackEnabled(isEnabled: Boolean)
    fun logout()
    fun appLockChecked(isChecked: Boolean)
    fun checkForAppLockEligibility()
    fun localAuthStarted(isChecked: Boolean, hasStarted: Boolean = false)
    fun updateAppLockSettings(localAuthSucceeded: Boolean)
    fun enableDebug()
    fun trackAboutJiraSelected()
    fun trackSettingsScreen()
}
