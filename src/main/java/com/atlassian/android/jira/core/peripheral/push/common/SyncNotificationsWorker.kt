package com.atlassian.android.jira.core.peripheral.push.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class SyncNotificationsWorker(
    context: Context,
    parameters: WorkerParameters,
    private val accountProvider: AccountProvider
) : CoroutineWorker(
    context,
    parameters
) {

    override suspend fun doWork(): Result {
        val id = inputData.getString(ID)
        // Bridges the account stream to a suspend call. The first emission resumes with the
        // account whose uniqueId equals the input ID, or null if none matches. A stream error is
        // rethrown here.
        val account: Account? = suspendCancellableCoroutine { continuation ->
            val subscription = accountProvider.accounts
                .subscribe({ account ->
                    continuation.resume(account.firstOrNull { it.uniqueId == id }){
                        e->continuation.resumeWithException(e)
                    }
                },
                    { e ->
                        continuation.resumeWithException(e)
                    }
                )
            // Disposes the subscription if the worker is cancelled while waiting, so the stream is
            // not left subscribed.
            continuation.invokeOnCancellation {
                subscription.unsubscribe()
            }

        }

        // No matching account means there is nothing to sync, so this returns success and the work
        // is not retried.
        account ?: return Result.success()

        account.let {
            val appComponent = JiraApp.from(applicationContext)
            val authComponent = appComponent.authenticatedComponentFor(it)
            authComponent.genericNotificationsClient().let {
                // The fetch runs on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    it.fetchNotifications()
                }
            }
        }
        return Result.success()

    }

    companion object {
        const val ID = "uniqueId"
    }

    /**
     * Supplies the AccountProvider dependency, which WorkManager's default construction from
     * context and parameters cannot pass.
     */
    class Factory(
        private val accountProvider: AccountProvider
    ) : SingleWorkerFactory {
        override fun create(context: Context, params: WorkerParameters): ListenableWorker =
            SyncNotificationsWorker(context, params, accountProvider)
    }
}
