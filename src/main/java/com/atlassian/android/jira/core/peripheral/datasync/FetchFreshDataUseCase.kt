/*
 * Schedules or cancels the recurring background refresh according to a feature flag. When the flag
 * is on, execute enqueues a periodic FreshDataFetchWorker request every 12 hours under one unique
 * name, using the worker's own constraints. When the flag is off, execute cancels that named work,
 * so calling execute again after the flag changes switches the schedule.
 */
package com.atlassian.android.jira.core.peripheral.datasync

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.module.featureflags.BooleanKey
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FetchFreshDataUseCase @Inject constructor(
    private val workManager: WorkManager,
    @ConfigClient(scope = ConfigClient.Scope.Application)
    private val featureFlagClient: FeatureFlagClient
) {

    fun execute() {
        // A flag that is unset or unknown reads as false, which cancels the work.
        val isFeatureEnabled = featureFlagClient.getCurrentFlagValue(
            BooleanKey(FRESH_FETCH_FLAG_KEY),
            false
        )

        if (isFeatureEnabled) {
            val work = PeriodicWorkRequest.Builder(
                FreshDataFetchWorker::class.java,
                REPEAT_INTERVAL,
                TimeUnit.HOURS
            )
                .setConstraints(FreshDataFetchWorker.FRESH_DATA_CONSTRAINTS)
                .build()

            // KEEP leaves an already scheduled request in place, so repeated calls do not reset
            // the 12-hour period.
            workManager.enqueueUniquePeriodicWork(
                FRESH_DATA_FETCH_WORK_NAME,
                ExistingPeriodicWorkPolicy.KEEP,
                work
            )
        } else {
            workManager.cancelUniqueWork(
                FRESH_DATA_FETCH_WORK_NAME
            )
        }
    }
}

private const val FRESH_DATA_FETCH_WORK_NAME = "FRESH_DATA_FETCH_WORK"
const val FRESH_FETCH_FLAG_KEY = "jira-mobile-recurring-fresh-data"
private const val REPEAT_INTERVAL = 12L
