package com.atlassian.android.jira.core.features.settings.push.usecases

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbNotificationScheduler
import com.atlassian.android.jira.core.features.settings.push.data.DoNotDisturbSettingsRepository

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import kotlin.math.sign

import rx.Completable

class SnoozeNotificationsUseCase @Inject constructor(
    private val repository: DoNotDisturbSettingsRepository,
    private val scheduler: DoNotDisturbNotificationScheduler,
    private val dateTimeProvider: DateTimeProvider
) {
    /**
     * Pass in positive snoozeDurationMillis to snooze, pass in zero to cancel snooze if any.
     * A negative duration fails with an error.
     */
    fun snooze(@SnoozeDurationMillis snoozeDurationMillis: Long): Completable =
        repository.getDoNotDisturbSettings().flatMapCompletable { settings ->
            if (snoozeDurationMillis < 0) {
                // Failing here means settings are read first, and the scheduler is neither set nor
                // cancelled.
                Completable.error(IllegalArgumentException("negative snooze duration not supported"))
            } else {
                // sign makes the end time zero when the duration is zero
                val snoozeEndMillis = (dateTimeProvider.currentTimeMillis() + snoozeDurationMillis + snoozeEndMillisOffset) * snoozeDurationMillis.sign
                val updatedSettings = settings.copy(snoozeEndMillis = snoozeEndMillis)
                // Scheduling runs only after this write succeeds, in whole seconds rounded down,
                // so 1,500 ms schedules 1.
                repository.updateDoNotDisturbSettings(updatedSettings)
            }
        }.andThen(Completable.fromAction {if (snoozeDurationMillis > 0) {
            // new snoozing
            scheduler.schedule(TimeUnit.SECONDS.convert(snoozeDurationMillis, TimeUnit.MILLISECONDS))
        } else {
            // cancel snoozing if any
            scheduler.cancel()
        }})

    /**
     * Half a second added to the snooze end so that the remaining time shown
     * still reaches the full chosen period.
     */
    private companion object {
        private const val snoozeEndMillisOffset = 500L
    }
}
