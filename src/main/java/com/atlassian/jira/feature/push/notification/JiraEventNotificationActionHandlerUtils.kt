package com.atlassian.jira.feature.push.notification

import android.app.PendingIntent
import android.content.Context
import com.atlassian.android.jira.core.peripheral.push.common.JiraEventNotificationActionHandler

/**
 * The notification actions that the Jira event action handler answers, for the code that posts
 * notifications outside the push handlers.
 */
class JiraEventNotificationActionHandlerUtils {

    /**
     * A pending intent that, when sent, opens the notifications screen of the account with
     * [accountUniqueId].
     */
    fun newOpenNotificationScreenAction(context: Context, accountUniqueId: String): PendingIntent =
        JiraEventNotificationActionHandler.newOpenNotificationScreenAction(context, accountUniqueId)
}
