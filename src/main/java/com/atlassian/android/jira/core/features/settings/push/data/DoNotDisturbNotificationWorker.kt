package com.atlassian.android.jira.core.features.settings.push.data

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.WorkerParameters
import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider
import com.atlassian.android.jira.core.common.internal.presentation.message.system.JiraNotification
import com.atlassian.android.jira.core.features.notification.channels.Channel
import com.atlassian.android.jira.core.peripheral.push.common.JiraEventNotificationActionHandler
import com.atlassian.android.jira.core.workmanager.Rx1Worker
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory
import java.util.concurrent.TimeUnit
import rx.Single

class DoNotDisturbNotificationWorker(
    private val doNotDisturbSettingsRepository: DoNotDisturbSettingsRepository,
    private val accountProvider: AccountProvider,
    private val notificationManager: NotificationManagerCompat,
    context: Context,
    params: WorkerParameters
) : Rx1Worker(context, params) {

    /**
     * Returns success whether or not a notification is shown, so a run outside the window is
     * dropped rather than retried.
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
                            accountProvider.currentAccount
                                .map {
                                    val accountId = it.uniqueId
                                    // For a snooze ending at 12:00 the window is 11:58 to 12:30; a
                                    // run outside it posts nothing.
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

    private fun showNotification(accountId: String, count: Long) {
        val intent = JiraEventNotificationActionHandler.newOpenNotificationScreenAction(
            applicationContext,
            accountId
        )

        // The count is narrowed to Int only to pick the plural form; the Long itself fills the
        // text.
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
        // The tag and id never change, so a later summary replaces the earlier one instead of
        // stacking.
        notificationManager.notify(
            DO_NOT_DISTURB_SNOOZE_NOTIFICATION_TAG,
            JiraNotification.PUSH.id,
            notification
        )
    }

    /**
     * Supplies the worker's repository, account and notification dependencies, which WorkManager's
     * Context and parameters alone do not carry.
     */
    class Factory(
        private val doNotDisturbSettingsRepository: DoNotDisturbSettingsRepository,
        private val accountProvider: AccountProvider,
        private val notificationManager: NotificationManagerCompat
    ) : SingleWorkerFactory {

        override fun create(context: Context, params: WorkerParameters) =
            DoNotDisturbNotificationWorker(
                doNotDisturbSettingsRepository,
                accountProvider,
                notificationManager,
                context,
                params
            )
    }
}
