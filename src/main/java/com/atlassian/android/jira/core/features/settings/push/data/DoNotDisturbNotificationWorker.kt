/*
 * Background job that posts one notification telling how many notifications arrived during a
 * snooze. It reads the snooze count first and stops early when that count is zero or less.
 * Otherwise it loads the settings and the current account, checks that the current time falls in a
 * window around the snooze end, and only then builds and posts the notification. The nested
 * Factory holds the injected dependencies and builds a worker for each WorkManager request. The
 * job reports success whether or not it posted anything.
 */
package com.atlassian.android.jira.core.features.settings.push.data

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.WorkerParameters
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.message.system.JiraNotification
import com.atlassian.android.jira.core.features.notification.channels.Channel
import com.atlassian.android.jira.core.workmanager.Rx1Worker
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory
import com.atlassian.jira.feature.push.notification.JiraEventNotificationActionHandlerUtils
import com.atlassian.jira.feature.push.notification.OpenActionIntentProvider
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Single

class DoNotDisturbNotificationWorker(
    private val doNotDisturbSettingsRepository: DoNotDisturbSettingsRepository,
    private val accountRepository: AccountRepository,
    private val notificationManager: NotificationManagerCompat,
    private val jiraEventNotificationActionHandlerUtils: JiraEventNotificationActionHandlerUtils,
    private val openActionIntentProvider: OpenActionIntentProvider,
    context: Context,
    params: WorkerParameters
) : Rx1Worker(context, params) {

    /**
     * Chains the reads in order: count, then settings, then account. The settings and the account
     * are fetched only when the count is positive.
     */
    override fun createRx1Work(): Single<Result> {
        return doNotDisturbSettingsRepository.getSnoozeNotificationCount()
            .flatMap { count ->
                if (count <= 0) {
                    // Nothing arrived while snoozing, so there is nothing to report.
                    Single.just(Result.success())
                } else {
                    doNotDisturbSettingsRepository.getDoNotDisturbSettings()
                        .flatMap { settings ->
                            rxSingle { accountRepository.getCurrentAccount() }
                                .map {
                                    val accountId = it.uniqueId
                                    // Window example: if snoozeEndMillis is 10:00:00, the
                                    // notification posts only when the worker runs between
                                    // 09:58:00 and 10:30:00 inclusive. Outside that window the job
                                    // still succeeds without notifying.
                                    val earliestNotificationTime =
                                        settings.snoozeEndMillis - TimeUnit.MINUTES.toMillis(EARLIEST_NOTIFICATION_TIME_MINUTES)
                                    val latestNotificationTime =
                                        settings.snoozeEndMillis + TimeUnit.MINUTES.toMillis(LATEST_NOTIFICATION_TIME_MINUTES)
                                    // Work may run late or early, so only notify when close to the snooze end.
                                    if (System.currentTimeMillis() in earliestNotificationTime..latestNotificationTime) {
                                        showNotification(accountId, count)
                                    }
                                    Result.success()
                                }
                        }
                }
            }
    }

    /**
     * Builds a notification whose tap opens the notification screen for the given account, with
     * text pluralised by the count.
     */
    private fun showNotification(accountId: String, count: Long) {
        val intent = jiraEventNotificationActionHandlerUtils.newOpenNotificationScreenAction(
            applicationContext,
            accountId,
            openActionIntentProvider
        )

        // The Long is narrowed to Int only to pick the plural form; the full count is passed as
        // the format argument.
        val message = applicationContext.resources.getQuantityString(
            R.plurals.settings_dnd_snooze_notification_description,
            count.toInt(),
            count
        )
        val notification =
            NotificationCompat.Builder(applicationContext, Channel.Snooze.getId())
                .setContentTitle(applicationContext.getString(R.string.settings_dnd_snooze_notification_title))
                .setContentText(message)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(intent)
                .setAutoCancel(true)
                .setColor(ContextCompat.getColor(applicationContext, R.color.push_notifications_primary))
                .setSmallIcon(R.drawable.jira_ic_notification)
                .build()
        // Posting with a fixed tag and id means a later summary replaces one still on screen
        // instead of stacking beside it.
        notificationManager.notify(
            DO_NOT_DISTURB_SNOOZE_NOTIFICATION_TAG,
            JiraNotification.PUSH.id,
            notification
        )
    }

    /**
     * Holds the injected dependencies that WorkManager cannot supply; the context and params come
     * from each work request.
     */
    class Factory @Inject constructor(
        private val doNotDisturbSettingsRepository: DoNotDisturbSettingsRepository,
        private val accountRepository: AccountRepository,
        private val notificationManager: NotificationManagerCompat,
        private val jiraEventNotificationActionHandlerUtils: JiraEventNotificationActionHandlerUtils,
        private val openActionIntentProvider: OpenActionIntentProvider
    ) : SingleWorkerFactory {

        override fun create(context: Context, params: WorkerParameters) =
            DoNotDisturbNotificationWorker(
                doNotDisturbSettingsRepository,
                accountRepository,
                notificationManager,
                jiraEventNotificationActionHandlerUtils,
                openActionIntentProvider,
                context,
                params
            )
    }
}
