/*
 * Builds notification action PendingIntents and later handles the Intents they deliver. Both
 * factory methods target NotificationActionService with an action string, a deep-link Uri and
 * extras, and offer() reads the action back to pick a branch. Dismissal records an analytics event
 * and clears group summary notifications. Open-screen starts the activity returned by
 * DeepLinkDispatchActivity for the stored Uri and account id. Both branches run on mainScheduler
 * and check for the main thread.
 */
package com.atlassian.android.jira.core.peripheral.push.common

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.trackPushNotificationDismissed
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.internal.util.clearGroupSummaryNotificationsIfNeeded
import com.atlassian.android.jira.core.common.internal.util.rx.checkMainThread
import com.atlassian.android.jira.core.features.deeplink.DeepLinkDispatchActivity
import com.atlassian.android.jira.core.peripheral.push.system.PushNotification
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import rx.Scheduler
import rx.Single

internal class JiraEventNotificationActionHandler(
    private val context: Context,
    private val analytics: JiraV3EventTracker,
    val mainScheduler: Scheduler
) : MessageHandler<Intent> {

    companion object {

        /**
         * %s is filled with the action name, so a failed main-thread check names its branch.
         */
        private const val THREAD_ASSERTION_MESSAGE =
            "JiraEventNotificationActionHandler::offer() [%s] must be handled on the main thread"

        private const val ACTION_OPEN_SCREEN = "com.atlassian.android.jira.core.OPEN_SCREEN"
        private const val ACTION_DISMISS = "com.atlassian.android.jira.core.DISMISS"

        private const val EXTRA_ACCOUNT_UNIQUE_ID = "com.atlassian.android.jira.core.ACCOUNT_UNIQUE_ID"
        private const val EXTRA_NOTIFICATION_TYPE = "com.atlassian.android.jira.core.NOTIFICATION_TYPE"

        fun newOpenNotificationScreenAction(context: Context, accountUniqueId: String): PendingIntent {
            val deepLink = Uri.Builder()
                .scheme("jira")
                .authority("com.atlassian.android.jira.core")
                .appendPath("shortcut")
                .appendPath("accountSwitch")
                .appendPath(accountUniqueId)
                .appendQueryParameter("screen", "notifications")
                .build()

            val openNotifications = Intent(context, NotificationActionService::class.java)
                .setAction(ACTION_OPEN_SCREEN)
                .setData(deepLink)
                .putExtra(EXTRA_ACCOUNT_UNIQUE_ID, accountUniqueId)

            // Android treats PendingIntents with the same action, data, component and request code
            // as one. Intents for different accounts stay apart only while nextId() gives a
            // different code per call.
            return PendingIntent.getService(context, RequestUtils.nextId(), openNotifications, 0)
        }

        // PendingIntent with same EXTRA_NOTIFICATION_TYPE will be overwritten, keep to distinct
        fun newDismissAction(context: Context, notification: PushNotification): PendingIntent {
            // The url becomes the Intent data. The dismiss branch of offer() never reads it, but
            // it still takes part in PendingIntent matching.
            val deepLink = Uri.parse(notification.url)
            val dismissAction = Intent(context, NotificationActionService::class.java)
                .setAction(ACTION_DISMISS)
                .setData(deepLink)
                .putExtra(EXTRA_NOTIFICATION_TYPE, notification.type)
                .putExtra("issueId", notification.id)
            // The request code is notification.id converted with toInt(). With flags 0, a matching
            // existing PendingIntent is returned unchanged and keeps its earlier extras.
            return PendingIntent.getService(context, notification.id.toInt(), dismissAction, 0)
        }
    }

    /**
     * Lazy, so the system service is looked up only on the first dismissal.
     */
    private val notificationManager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override val priority: Int
        get() = MessageHandler.DEFAULT_PRIORITY

    /**
     * Any action other than the two handled ones gives false without side effects, so the caller
     * can tell the Intent was not taken.
     */
    override fun offer(notificationAction: Intent): Single<Boolean> = when (notificationAction.action) {
        ACTION_DISMISS -> Single.fromCallable<Boolean> {
            // Because the callable is subscribed on mainScheduler, this checks that mainScheduler
            // really delivers work on the main thread.
            checkMainThread(THREAD_ASSERTION_MESSAGE.format(ACTION_DISMISS))

            // A missing issueId makes requireNotNull throw, and the Single emits that as an error.
            // The type extra may be null and is passed on as is.
            val issueId = requireNotNull(notificationAction.getStringExtra("issueId"))
            val notificationType = notificationAction.getStringExtra(EXTRA_NOTIFICATION_TYPE)
            analytics.trackPushNotificationDismissed(issueId, notificationType)
            notificationManager.clearGroupSummaryNotificationsIfNeeded()
            true
        }.subscribeOn(mainScheduler)

        ACTION_OPEN_SCREEN -> {
            Single.fromCallable<Boolean> {
                checkMainThread(THREAD_ASSERTION_MESSAGE.format(ACTION_OPEN_SCREEN))

                val openNotificationsIntent =
                    DeepLinkDispatchActivity
                        .getOpenActionIntent(
                            context,
                            notificationAction.data!!,
                            notificationAction.getStringExtra(EXTRA_ACCOUNT_UNIQUE_ID),
                        )
                context.startActivity(openNotificationsIntent)
                true
            }
                .subscribeOn(mainScheduler)
        }
        else -> Single.just(false)
    }
}
