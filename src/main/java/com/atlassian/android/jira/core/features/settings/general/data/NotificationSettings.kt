/*
 * Holds a notification sound, which may be null, and a vibrate flag. The constant marks no sound.
 */
package com.atlassian.android.jira.core.features.settings.general.data

data class NotificationSettings(
    val sound: String?,
    val isVibrate: Boolean
) {
    companion object {
        const val NOTIFICATION_SOUND_NONE = "none"
    }
}
