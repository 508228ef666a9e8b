/*
 * Schedules the snooze summary worker as one named unique job, so at most one run is pending at a
 * time. A new schedule replaces the earlier one, and cancel removes it by the same name.
 */
package com.atlassian.android.jira.core.features.settings.push.data

import android.app.Application
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import javax.inject.Inject

private const val DO_NOT_DISTURB_NOTIFICATION_WORK_NAME = "DO_NOT_DISTURB_NOTIFICATION_WORK"

class DefaultDoNotDisturbNotificationScheduler @Inject constructor(
    private val application: Application
) : DoNotDisturbNotificationScheduler {

    /**
     * The delay is in seconds: 3600 means the worker may run no sooner than one hour from now.
     * REPLACE drops any earlier pending request, so calling this again moves the run rather than
     * adding a second one.
     */
    override fun schedule(earliestStartSeconds: Long) {
        val workRequest = OneTimeWorkRequest.Builder(DoNotDisturbNotificationWorker::class.java)
            .setInitialDelay(earliestStartSeconds, TimeUnit.SECONDS)
            .build()

        WorkManager.getInstance(application)
            .beginUniqueWork(DO_NOT_DISTURB_NOTIFICATION_WORK_NAME, ExistingWorkPolicy.REPLACE, workRequest)
            .enqueue()
    }

    override fun cancel() {
        WorkManager.getInstance(application)
            .cancelUniqueWork(DO_NOT_DISTURB_NOTIFICATION_WORK_NAME)
    }
}
