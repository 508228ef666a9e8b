/*
 * Runs push re-registration as background work: doWork blocks on the future returned by
 * registerAccounts, reports success when it completes, and otherwise logs the error and asks
 * WorkManager to retry. The nested Factory receives the registration use case by injection and
 * passes it to each worker it creates.
 */
package com.atlassian.android.jira.core.app

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.atlassian.android.jira.core.peripheral.push.registration.RegistrationReason
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.PushRegistrations
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory
import javax.inject.Inject

/**
 * Re-registers all accounts for push notifications.
 *
 * Failures are logged and the work is retried; interruptions are propagated.
 */
class ReRegistrationWorker(
    private val pushRegistrations: PushRegistrations,
    context: Context,
    parameters: WorkerParameters
) : Worker(context, parameters) {

    override fun doWork(): Result {
        return try {
            // get() waits until every account without a registration has been registered.
            pushRegistrations.registerAccounts().get()
            Result.success()
        } catch (e: Throwable) {
            // Checked before logging, so an interruption is neither logged nor turned into a
            // retry.
            if (e is InterruptedException) throw e
            ErrorEventLogger.logError(e)
            // WorkManager schedules the work again under its backoff policy.
            Result.retry()
        }
    }

    class Factory @Inject constructor(private val pushRegistrations: PushRegistrations) : SingleWorkerFactory {
        override fun create(context: Context, params: WorkerParameters): ListenableWorker {
            return ReRegistrationWorker(pushRegistrations, context, params)
        }
    }
}
