package com.atlassian.mobilekit.scheduler

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/**
 * The work that WorkManager runs for every scheduled job: it calls back the job's callback.
 */
internal class WorkerImpl(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        inputData.getIdentifier()?.let { identifier ->
            (MobileKitScheduler(applicationContext) as MobileKitSchedulerImpl).invokeCallback(identifier)
        }
        return Result.success()
    }
}
