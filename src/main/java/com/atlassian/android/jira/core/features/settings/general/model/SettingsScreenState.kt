/*
 * Holds one immutable snapshot of what the settings screen shows; isSiteAdmin defaults to false
 * and shouldLocalAuth may be null.
 */
package com.atlassian.android.jira.core.features.settings.general.model

data class SettingsScreenState(
    val isShakeToSendFeedbackEnabled: Boolean,
    val appLockState: AppLockState,
    val versionName: String,
    val showSubscriptions: Boolean,
    val showThemeOption: Boolean,
    val shouldLocalAuth: LocalAuthToChangeState?,
    val showDebug: Boolean,
    val isSiteAdmin: Boolean = false
)
