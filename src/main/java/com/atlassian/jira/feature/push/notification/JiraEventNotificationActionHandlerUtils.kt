package com.atlassian.jira.feature.push.notification

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import com.atlassian.mobilekit.infrastructure.common.RequestUtils

/**
 * The notification actions that the Jira event action handler answers, for the code that posts
 * notifications outside the push handlers.
 */
class JiraEventNotificationActionHandlerUtils {

    /**
     * A pending intent that opens the notifications screen of the account with [accountUniqueId],
     * through the same link the notifications' open action follows.
     */
    fun newOpenNotificationScreenAction(
        context: Context,
        accountUniqueId: String,
        openActionIntentProvider: OpenActionIntentProvider
    ): PendingIntent {
        val deepLink = Uri.Builder()
            .scheme("jira")
            .authority("com.atlassian.android.jira.core")
            .appendPath("shortcut")
            .appendPath("accountSwitch")
            .appendPath(accountUniqueId)
            .appendQueryParameter("screen", "notifications")
            .build()
        return PendingIntent.getActivity(
            context,
            RequestUtils.nextId(),
            openActionIntentProvider.getOpenActionIntent(context, deepLink, accountUniqueId),
            PendingIntent.FLAG_IMMUTABLE
        )
    }
}
