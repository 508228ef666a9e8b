/*
 * Storage shape of push settings, mirroring the app model field for field.
 */
package com.atlassian.android.jira.core.features.settings.push.data.local

data class DbPushSettings(
    val isEnabled: Boolean,
    val isWatcher: Boolean,
    val isAssignee: Boolean,
    val isMentioned: Boolean,
    val isReporter: Boolean
)
