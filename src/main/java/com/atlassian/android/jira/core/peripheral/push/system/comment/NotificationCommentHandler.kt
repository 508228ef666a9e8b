package com.atlassian.android.jira.core.peripheral.push.system.comment

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTrackerRetriever
import com.atlassian.android.jira.core.common.internal.presentation.message.system.JiraNotification
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivityProvider
import com.atlassian.android.jira.core.peripheral.push.common.MessageHandler
import com.atlassian.android.jira.core.peripheral.push.common.NotificationActionService
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationCommentHelperRetriever
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import rx.Scheduler
import rx.Single

/**
 * Handles the reply action of a comment notification: an inline reply is posted as a comment of
 * the issue by the notification's account, and a reply without inline input (before Android N)
 * opens the issue at its comments. Either way the notification is removed.
 */
internal class NotificationCommentHandler(
    private val accountRepository: AccountRepository,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val notificationManager: NotificationManagerCompat,
    private val context: Context,
    jiraUserEventTrackerRetriever: JiraUserEventTrackerRetriever,
    private val deepLinkDispatchActivityProvider: DeepLinkDispatchActivityProvider,
    private val notificationCommentHelperRetriever: NotificationCommentHelperRetriever
) : MessageHandler<Intent> {

    override val priority: Int
        get() = MessageHandler.DEFAULT_PRIORITY

    override fun offer(message: Intent): Single<Boolean> = when (message.action) {
        ACTION_COMMENT_INLINE -> rxSingle { postReply(message) }
            .subscribeOn(ioScheduler)

        ACTION_COMMENT_IN_ISSUE_DETAILS -> Single.fromCallable {
            val issueUri = requireNotNull(message.data)
            context.startActivity(
                deepLinkDispatchActivityProvider.getIntent()
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setAction(Intent.ACTION_VIEW)
                    .setData(issueUri)
            )
            cancelNotification(message)
            true
        }.subscribeOn(mainScheduler)

        else -> Single.just(false)
    }

    /**
     * A reply with no text, or for an account that is no longer signed in, is not posted.
     */
    private suspend fun postReply(intent: Intent): Boolean {
        val reply = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(REPLY_KEY)?.toString()
        val issueId = intent.getLongExtra(EXTRA_ISSUE_ID, NO_ISSUE_ID)
        val account = findAccount(intent.getStringExtra(EXTRA_UNIQUE_USER_ID))
        if (reply.isNullOrBlank() || issueId == NO_ISSUE_ID || account == null) {
            return false
        }
        notificationCommentHelperRetriever.execute(context, account).addComment(issueId, reply)
        cancelNotification(intent)
        return true
    }

    private suspend fun findAccount(uniqueUserId: String?): Account? =
        uniqueUserId?.let { id -> accountRepository.getAccounts().firstOrNull { it.uniqueId == id } }

    /**
     * Push notifications are posted under their id as tag, with the push notification id.
     */
    private fun cancelNotification(intent: Intent) {
        intent.getStringExtra(EXTRA_PUSH_NOTIFICATION_ID)?.let { tag ->
            notificationManager.cancel(tag, JiraNotification.PUSH.id)
        }
    }

    companion object {
        /** The key under which the inline reply's text is read back. */
        const val REPLY_KEY = "com.atlassian.android.jira.core.COMMENT_REPLY"

        private const val ACTION_COMMENT_INLINE = "com.atlassian.android.jira.core.COMMENT_INLINE"
        private const val ACTION_COMMENT_IN_ISSUE_DETAILS = "com.atlassian.android.jira.core.COMMENT_IN_ISSUE_DETAILS"
        private const val EXTRA_ISSUE_ID = "com.atlassian.android.jira.core.ISSUE_ID"
        private const val EXTRA_PUSH_NOTIFICATION_ID = "com.atlassian.android.jira.core.PUSH_NOTIFICATION_ID"
        private const val EXTRA_UNIQUE_USER_ID = "com.atlassian.android.jira.core.UNIQUE_USER_ID"
        private const val NO_ISSUE_ID = -1L

        /** The reply action's intent, for the notification action service. */
        fun getCommentInlineIntent(
            context: Context,
            issueId: Long,
            pushNotificationId: String,
            uniqueUserId: String
        ): Intent = Intent(context, NotificationActionService::class.java)
            .setAction(ACTION_COMMENT_INLINE)
            .putExtra(EXTRA_ISSUE_ID, issueId)
            .putExtra(EXTRA_PUSH_NOTIFICATION_ID, pushNotificationId)
            .putExtra(EXTRA_UNIQUE_USER_ID, uniqueUserId)

        /** The reply action's intent where no inline reply is possible: it opens [issueUri]. */
        fun getCommentInIssueDetailsIntent(
            context: Context,
            issueId: Long,
            issueUri: Uri,
            pushNotificationId: String,
            uniqueUserId: String
        ): Intent = Intent(context, NotificationActionService::class.java)
            .setAction(ACTION_COMMENT_IN_ISSUE_DETAILS)
            .setData(issueUri)
            .putExtra(EXTRA_ISSUE_ID, issueId)
            .putExtra(EXTRA_PUSH_NOTIFICATION_ID, pushNotificationId)
            .putExtra(EXTRA_UNIQUE_USER_ID, uniqueUserId)
    }
}
