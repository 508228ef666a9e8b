package com.atlassian.jira.jsm.ops.notification

/**
 * Shows an account's operations notifications.
 */
interface OpsNotificationManager {

    /**
     * Puts the sound level back to where it was before an alert raised it.
     */
    suspend fun resetSoundLevel()
}
