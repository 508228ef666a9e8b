/*
 * Turns an incoming push message into a shown system notification for the first Jira account that
 * matches one of the message's registration ids. offer checks for a notification payload.
 * handleMessage then resolves the account, and handleNotification drops empty payloads and records
 * the receipt. Do Not Disturb settings then decide between building the notification and counting
 * it as snoozed. The builder passes through a fixed chain of transformers (icon, account settings,
 * actions, style, reply, channel, group, analytics) before JiraNotification.PUSH posts it. The
 * result is true only when a notification was actually posted.
 */
package com.atlassian.android.jira.core.peripheral.push.common

import android.annotation.TargetApi
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import androidx.core.content.ContextCompat
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticNamespace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTrackerRetriever
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.trackNotificationShown
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.trackPushNotificationReceived
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.android.jira.core.common.internal.presentation.message.system.JiraNotification
import com.atlassian.android.jira.core.common.internal.util.jira.MentionUtils
import com.atlassian.android.jira.core.di.fromJson
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.notification.channels.Channel
import com.atlassian.android.jira.core.features.notification.data.NotificationAction
import com.atlassian.android.jira.core.features.notification.groups.applyGroup
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettings
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository
import com.atlassian.android.jira.core.peripheral.push.common.JiraEventNotificationActionHandler.Companion.newDismissAction
import com.atlassian.android.jira.core.peripheral.push.common.JiraEventNotificationActionHandler.Companion.newOpenNotificationScreenAction
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations
import com.atlassian.android.jira.core.peripheral.push.system.PushNotification
import com.atlassian.android.jira.core.peripheral.push.system.comment.NotificationCommentHandler
import com.atlassian.jira.feature.push.notification.OpenActionIntentProvider
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationActionHelperRetriever
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationIntentProvider
import com.atlassian.jira.feature.push.notification.presentation.action.NotificationTabIntentProvider
import com.atlassian.jira.feature.push.notification.smartexperiences.domain.NotificationSmartRepliesUseCaseRetriever
import com.atlassian.jira.jsm.ops.notification.OpsNotificationMessageHelperRetriever
import com.atlassian.mobilekit.infrastructure.common.RequestUtils
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import org.joda.time.DateTime
import rx.Observable
import rx.Single
import java.util.NoSuchElementException

class JiraEventMessageHandler(
    private val context: Context,
    private val notificationManager: NotificationManagerCompat,
    private val pushRegistrations: PushRegistrations,
    private val doNotDisturbSettingsRepository: DoNotDisturbSettingsRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val jiraUserEventTrackerRetriever: JiraUserEventTrackerRetriever,
    private val notificationIntentProvider: NotificationIntentProvider,
    private val notificationTabIntentProvider: NotificationTabIntentProvider,
    private val opsNotificationMessageHelperRetriever: OpsNotificationMessageHelperRetriever,
    private val notificationActionHelperRetriever: NotificationActionHelperRetriever,
    private val notificationSmartRepliesUseCaseRetriever: NotificationSmartRepliesUseCaseRetriever,
    private val openActionIntentProvider: OpenActionIntentProvider
) : MessageHandler<PushMessage> {

    /**
     * Priority reported to whoever orders the MessageHandler instances; this handler uses 0.
     */
    override val priority: Int = 0

    /**
     * Messages without the notification key are declined with false at once, so nothing is parsed
     * or tracked for them.
     */
    override fun offer(pushMessage: PushMessage): Single<Boolean> =
        if (isNotification(pushMessage)) {
            handleMessage(pushMessage)
        } else {
            Single.just(false)
        }

    /**
     * Each registration id is looked up in turn, and failed lookups are swallowed into an empty
     * stream so the next id gets a chance. For example, with "r1,r2", if r1 has no account then
     * r2's account is used. A successful lookup marks that registration active, take(1) keeps only
     * the first account, and the payload is parsed and handled for it. A parse failure in
     * toPushNotification surfaces as an error of the returned Single.
     */
    private fun handleMessage(message: PushMessage): Single<Boolean> =
        registrationIds(message.getNullableData(REGISTRATION_ID))
            .flatMap { registrationId ->
                pushRegistrations.getAccount(registrationId)
                    .doOnSuccess { pushRegistrations.markRegistrationActive(registrationId, DateTime.now()) }
                    .toObservable()
                    .onErrorResumeNext(Observable.empty<Account>())
            }
            .take(1)
            .flatMap { account -> handleNotification(toPushNotification(message), account, JiraNotification.PUSH.id) }
            .defaultIfEmpty(false) // if the stream is empty we'd rather emit false than an error as the message wasn't handled
            .toSingle()

    private fun registrationIds(idList: String?): Observable<String> {
        // A null or empty list becomes an error, not an empty stream. The error passes through
        // take(1), so defaultIfEmpty does not turn it into false and the returned Single fails.
        val ids = if (!TextUtils.isEmpty(idList)) idList!!.split(REGISTRATION_ID_LIST_DELIMITER.toRegex()).toTypedArray() else null

        // More than REGISTRATION_SIZE ids is only reported; every id is still emitted and tried.
        if (ids != null && ids.size > REGISTRATION_SIZE) {
            Sawyer.safe.wtf(
                TAG,
                Throwable("Too many registration ids in payload"),
                "Found %d registration ids in push payload",
                ids.size
            )
        }

        return if (ids == null) {
            Observable.error(NoSuchElementException("no registration id found"))
        } else {
            // Emits the comma-separated pieces in their original order, e.g. "a,b,c" yields "a",
            // "b", "c".
            Observable.from(idList!!.split(REGISTRATION_ID_LIST_DELIMITER.toRegex()).toTypedArray())
        }
    }

    private fun handleNotification(
        pushNotification: PushNotification,
        account: Account,
        id: Int
    ): Observable<Boolean> {
        // Payloads missing a title or description are rejected before any analytics, so they count
        // neither as received nor as shown.
        if (TextUtils.isEmpty(pushNotification.title) || TextUtils.isEmpty(pushNotification.description)) {
            Sawyer.safe.e(TAG, RuntimeException(), "push notification with empty title or description received")
            return Observable.just(false)
        } else {
            // The enabled flag is captured once, sent with the received event, and then only
            // logged when false; the notification is still built and posted afterwards.
            val isNotificationEnabled = notificationManager.areNotificationsEnabled()
            jiraUserEventTrackerRetriever.getUserEventTracker(account).trackPushNotificationReceived(
                pushNotification.type,
                pushNotification.id,
                pushNotification.issueKey,
                isNotificationEnabled
            )

            if (!isNotificationEnabled) {
                Sawyer.safe.e(
                    TAG,
                    Throwable("Push received but notifications are disabled on the device"),
                    "Push type: %s",
                    pushNotification.type
                )
            }

            // Do Not Disturb is consulted after the received event is tracked. A suppressed push
            // increments the snooze counter and then yields false, so the caller sees it as not
            // handled.
            return doNotDisturbSettingsRepository.getDoNotDisturbSettings()
                .map(this::shouldDisplayNotification)
                .flatMapObservable { shouldDisplayNotification ->
                    if (shouldDisplayNotification) {
                        displayNotificationWithAccount(pushNotification, account, id)
                    } else {
                        doNotDisturbSettingsRepository
                            .incSnoozeNotificationCount()
                            .andThen(Observable.just(false))
                    }
                }
        }
    }

    /**
     * Display rules, checked in order. An active snooze (end time still in the future) always
     * hides the notification. With no active snooze and DND disabled, it is always shown.
     * Otherwise the current weekday must be in the configured days and the time must lie strictly
     * between start and end. For example, with days containing today, start 09:00 and end 17:00,
     * 12:00 shows it but exactly 09:00 does not. A start later than end matches no time of day.
     */
    private fun shouldDisplayNotification(dndSettings: DoNotDisturbSettings): Boolean {
        val now = DateTime(dateTimeProvider.currentTimeMillis())
        return if (dndSettings.snoozeEndMillis > now.millis) {
            // Currently in Snooze -> no notification.
            false
        } else if (!dndSettings.enabled) {
            // Not snoozing and no DND rules enabled.
            true
        } else {
            // Additionally check if the days match and the current daytime matches.
            val correctDay = dndSettings.days.contains(now.dayOfWeek)
            val correctTimeOfDay = now.toLocalTime() > dndSettings.start && dndSettings.end > now.toLocalTime()

            correctTimeOfDay && correctDay
        }
    }

    /**
     * The order of the composed transformers is the order in which they edit the builder, so
     * actions from withActions are added before any reply action. Analytics fire just before the
     * notify step. The notification is posted under the push notification's id, with an
     * open-notification-screen action passed along.
     */
    private fun displayNotificationWithAccount(
        pushNotification: PushNotification,
        account: Account,
        id: Int
    ): Observable<Boolean> =
        notification(pushNotification, account)
            .compose(
                JiraNotification.withLargeIcon(context, pushNotification.icon, R.drawable.jira_ic_user_avatar_default)
            )
            .compose(JiraNotification.withAccountSettings(context, account))
            .compose(withActions(account, pushNotification))
            .compose(JiraNotification.withStyle(createExpandableStyle(pushNotification)))
            .compose(withReplyAction(pushNotification, account))
            .compose(withChannel(pushNotification.type, account.instanceKey))
            .compose(withGroup(account))
            .compose(withAnalytics(jiraUserEventTrackerRetriever.getUserEventTracker(account), pushNotification.type))
            .compose(
                JiraNotification.PUSH
                    .notify(
                        notificationManager,
                        context,
                        pushNotification.id,
                        newOpenNotificationScreenAction(context, account.uniqueId)
                    )
            )

    /**
     * The shown event is recorded for each builder that passes through, at subscription time, not
     * when the user sees the notification.
     */
    private fun withAnalytics(analytics: JiraV3EventTracker, type: String): Observable.Transformer<NotificationCompat.Builder, NotificationCompat.Builder> {
        return Observable.Transformer { notification ->
            notification.map { builder ->
                analytics.trackNotificationShown(type)
                builder
            }
        }
    }

    /**
     * Applies the account-specific notification group so pushes from one account can be bundled
     * together.
     */
    private fun withGroup(account: Account): Observable.Transformer<NotificationCompat.Builder, NotificationCompat.Builder> =
        Observable.Transformer { notification ->
            notification.map { builder -> builder.applyGroup(account) }
        }

    /**
     * The channel is chosen from the Jira instance key together with the push type.
     */
    private fun withChannel(type: String, instanceKey: String): Observable.Transformer<NotificationCompat.Builder, NotificationCompat.Builder> =
        Observable.Transformer { notification ->
            notification.map { builder ->
                with(Channel) { builder.setChannel(instanceKey, type) }
            }
        }

    /**
     * Non-comment pushes pass through untouched. Comment pushes get a reply action only if
     * buildCommentNotificationReply finds content.
     */
    private fun withReplyAction(
        pushNotification: PushNotification,
        account: Account
    ): Observable.Transformer<NotificationCompat.Builder, NotificationCompat.Builder> =
        Observable.Transformer { notification ->
            if (isCommentPushNotification(pushNotification)) {
                notification.map { builder -> buildCommentNotificationReply(builder, pushNotification, pushNotification.id, account.uniqueId) }
            } else {
                notification
            }
        }

    /**
     * The action helper is resolved per account each time the notification is built, and it
     * supplies its own transformer for this push.
     */
    private fun withActions(
        account: Account,
        pushNotification: PushNotification
    ): Observable.Transformer<NotificationCompat.Builder, NotificationCompat.Builder> {
        val actionHelper = notificationActionHelperRetriever.execute(context, account)
        return actionHelper.applyActions(pushNotification)
    }

    /**
     * setDefaults(-1) matches Notification.DEFAULT_ALL, turning on the default sound, vibration
     * and lights. Auto-cancel removes the notification once tapped. The content and delete intents
     * are built here, before subscription, so a malformed objectId fails at this point.
     */
    private fun notification(pushNotification: PushNotification, account: Account): Observable<NotificationCompat.Builder> =
        Observable.just(
            NotificationCompat.Builder(context)
                .setDefaults(-1)
                .setContentTitle(pushNotification.title)
                .setContentIntent(createViewIssueIntent(pushNotification, account))
                .setDeleteIntent(newDismissAction(context, pushNotification))
                .setContentText(pushNotification.description)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(context, R.color.push_notifications_primary))
                .setSmallIcon(R.drawable.jira_ic_notification)
        )

    /**
     * objectId must parse as a Long, otherwise parseLong throws. A focusComment query parameter in
     * the url selects the comment to scroll to. For example, "...?focusComment=42" gives 42, and a
     * missing parameter gives null.
     */
    private fun createViewIssueIntent(pushNotification: PushNotification, account: Account): PendingIntent {
        val issueKey = pushNotification.issueKey
        val issueId = java.lang.Long.parseLong(pushNotification.objectId)
        val trace = AnalyticStackTrace(AnalyticNamespace.PushNotification, null)
        val focusCommentId = Uri.parse(pushNotification.url)?.getQueryParameter(URL_PARAM_COMMENT_ID)?.toLong()

        // The notifications-tab intent carries the issue parameters for MainActivity and is handed
        // to notificationIntentProvider as the fallback screen, together with the url, type and
        // account.
        val screenIntent = notificationTabIntentProvider.getNotificationsTabIntent(context).putExtra(
            MainActivity.EXTRA_PUSH_NOTIFICATION,
            ViewIssueParams(issueKey, issueId, focusCommentId, pushNotification.url, trace, null, true)
        )

        val intent = notificationIntentProvider.getNotificationIntent(
            context,
            screenIntent,
            Uri.parse(pushNotification.url),
            pushNotification.type,
            account.uniqueId
        ).addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)

        // The push id, parsed as an Int, serves as the request code, so pushes with different ids
        // get distinct PendingIntents. A non-numeric id throws here.
        return PendingIntent.getActivity(context, Integer.parseInt(pushNotification.id), intent, 0)
    }

    private fun isNotification(pushMessage: PushMessage): Boolean {
        val containsData = pushMessage.containsData(KEY_NOTIFICATION)
        if (!containsData) {
            // A missing key is reported as a should-never-happen event before the message is
            // declined.
            Sawyer.safe.wtf(TAG, Throwable("Invalid push notification received"), "Did not contain the %s key", KEY_NOTIFICATION)
        }
        return containsData
    }

    /**
     * The !! turns a null parse result into a NullPointerException, which handleMessage propagates
     * as an error.
     */
    private fun toPushNotification(pushMess: PushMessage): PushNotification =
        fromJson(pushMess.getNullableData(KEY_NOTIFICATION), PushNotification::class.java)!!

    /**
     * From Nougat on, the issue key is shown as summary text; older versions get the same expanded
     * text without a summary.
     */
    private fun createExpandableStyle(pushNotification: PushNotification): NotificationCompat.Style =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationCompat.BigTextStyle()
                .setSummaryText(pushNotification.issueKey)
                .bigText(getExpandedContent(pushNotification))
        } else {
            NotificationCompat.BigTextStyle()
                .bigText(getExpandedContent(pushNotification))
        }

    /**
     * Expanded text preference: a non-empty expand field wins. Comment pushes otherwise show the
     * description, a newline, then the content with legacy mentions turned into mention spans;
     * content that is null or empty becomes an empty line. Any other push falls back to its
     * description, or an empty string.
     */
    private fun getExpandedContent(pushNotification: PushNotification): String =
        if (!TextUtils.isEmpty(pushNotification.expand)) {
            pushNotification.expand ?: ""
        } else {
            if (isCommentPushNotification(pushNotification)) {
                val linkifiedContent = String.format(
                    "%s\n%s",
                    pushNotification.description,
                    MentionUtils.legacyToMentionSpans(
                        context,
                        if (!TextUtils.isEmpty(pushNotification.content)) pushNotification.content!! else ""
                    )
                )

                linkifiedContent
            } else {
                pushNotification.description ?: ""
            }
        }

    /**
     * COMMENT and COMMENT_MENTION are the only types handled as comments.
     */
    private fun isCommentPushNotification(pushNotification: PushNotification): Boolean {
        val notificationAction = NotificationAction.fromString(pushNotification.type)
        return notificationAction == NotificationAction.COMMENT || notificationAction == NotificationAction.COMMENT_MENTION
    }

    private fun buildCommentNotificationReply(
        builder: NotificationCompat.Builder,
        pushNotification: PushNotification,
        pushNotificationId: String,
        uniqueUserId: String
    ): NotificationCompat.Builder {
        val replyLabel = context.getString(R.string.push_comment_reply)

        // Comments with no content get no reply action at all. From Nougat on the reply is typed
        // inline in the notification; below that, the action opens the comment in issue details.
        return if (!TextUtils.isEmpty(pushNotification.content)) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                createReplyPreNougat(builder, pushNotification, pushNotificationId, replyLabel, uniqueUserId)
            } else {
                createReply(builder, pushNotification, pushNotificationId, replyLabel, uniqueUserId)
            }
        } else {
            builder
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun createReply(
        builder: NotificationCompat.Builder,
        pushNotification: PushNotification,
        pushNotificationId: String,
        replyLabel: String,
        uniqueUserId: String
    ): NotificationCompat.Builder {

        // The inline intent carries the issue id, the push id and the user's unique id, and needs
        // a non-null objectId because of the !!.
        val commentInlineIntent = NotificationCommentHandler.getCommentInlineIntent(
            context,
            pushNotification.objectId!!.toLong(),
            pushNotificationId,
            uniqueUserId
        )

        // A fresh request code from RequestUtils.nextId keeps each reply PendingIntent distinct
        // from earlier ones, and FLAG_UPDATE_CURRENT refreshes the extras of any match.
        val replyPendingIntent = PendingIntent.getService(
            context,
            RequestUtils.nextId(),
            commentInlineIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // REPLY_KEY is the key under which the typed text appears in the RemoteInput results that
        // reach the service.
        val remoteInput = RemoteInput.Builder(NotificationCommentHandler.REPLY_KEY)
            .setLabel(replyLabel)
            .build()

        // Icon 0 means the action has no icon, only the reply label.
        val replyAction = NotificationCompat.Action.Builder(0, replyLabel, replyPendingIntent)
            .addRemoteInput(remoteInput)
            .build()

        return builder.addAction(replyAction)
    }

    private fun createReplyPreNougat(
        builder: NotificationCompat.Builder,
        pushNotification: PushNotification,
        pushNotificationId: String,
        replyLabel: String,
        uniqueUserId: String
    ): NotificationCompat.Builder {

        // Below Nougat there is no inline input, so the intent also carries the parsed url to open
        // the comment in issue details.
        val commentInIssueDetailsIntent = NotificationCommentHandler.getCommentInIssueDetailsIntent(
            context,
            pushNotification.objectId!!.toLong(),
            Uri.parse(pushNotification.url),
            pushNotificationId,
            uniqueUserId
        )

        val replyPendingIntent = PendingIntent.getService(
            context,
            RequestUtils.nextId(),
            commentInIssueDetailsIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val replyAction = NotificationCompat.Action.Builder(0, replyLabel, replyPendingIntent)
            .build()

        return builder.addAction(replyAction)
    }

    companion object {
        /**
         * Tag used for all Sawyer log calls from this handler.
         */
        private const val TAG = "JiraEventMessageHandler"
        private const val KEY_NOTIFICATION = "notification"
        private const val REGISTRATION_ID = "registrationId"
        private const val REGISTRATION_ID_LIST_DELIMITER = ","
        private const val URL_PARAM_COMMENT_ID = "focusComment"
        /**
         * Threshold above which registrationIds reports the id count; it never limits how many ids
         * are tried.
         */
        private const val REGISTRATION_SIZE = 5
    }
}
