package com.atlassian.jira.jsm.ops.notification

import android.content.Intent

/**
 * Carries out the actions of an operations notification for an account.
 */
interface OpsNotificationActionHelper {

    /**
     * Carries out the action that [intent] names, one whose action starts with [ACTION_PREFIX];
     * false when it is not an action of an operations notification.
     */
    suspend fun handleAction(intent: Intent): Boolean

    companion object {
        const val ACTION_PREFIX = "com.atlassian.jira.jsm.ops.notification.action."
        const val EXTRA_ACCOUNT_UNIQUE_ID = "com.atlassian.jira.jsm.ops.notification.ACCOUNT_UNIQUE_ID"
    }
}
