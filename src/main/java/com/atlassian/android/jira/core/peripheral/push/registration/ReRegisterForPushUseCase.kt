/*
 * Schedules a background job that re-registers accounts for push about every 24 hours, but only
 * while the device is idle and on an unmetered network. The work is enqueued under one unique name
 * with the KEEP policy, so calling execute repeatedly does not stack jobs or restart the schedule.
 */
package com.atlassian.android.jira.core.peripheral.push.registration

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.atlassian.android.jira.core.app.ReRegistrationWorker
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ReRegisterForPushUseCase @Inject constructor(private val workManager: WorkManager) {

    fun execute() {
        val request = PeriodicWorkRequest
                .Builder(ReRegistrationWorker::class.java, RE_REGISTER_REPEAT_DAILY_INTERVAL, TimeUnit.HOURS)
                .setConstraints(RE_REGISTER_REPEAT_CONSTRAINTS)
                .build()

        // With KEEP, an already enqueued job stays as it is, so later changes to the interval or
        // constraints do not reach it through this call.
        workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    companion object {

        private const val WORK_NAME = "re-register-accounts-for-push-nightly"

        private const val RE_REGISTER_REPEAT_DAILY_INTERVAL = 24L

        /**
         * Both conditions must hold at once, so a run can be put off well beyond the 24 hour
         * period.
         */
        private val RE_REGISTER_REPEAT_CONSTRAINTS = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.UNMETERED)
                .setRequiresDeviceIdle(true)
                .build()

    }
}
