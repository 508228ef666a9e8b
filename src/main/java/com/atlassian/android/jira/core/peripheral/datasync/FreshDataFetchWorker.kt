/*
 * Runs the fresh-data fetch as a WorkManager job for whichever account is current when the job
 * runs. doWork resolves that account's authenticated component, gets its FetchFreshData and awaits
 * execute. Factory supplies the account repository the worker needs, and FRESH_DATA_CONSTRAINTS is
 * the shared set of conditions that the scheduler attaches.
 */
package com.atlassian.android.jira.core.peripheral.datasync

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory
import javax.inject.Inject

/**
 * Worker responsible for triggering the retrieval of fresh data for the current account
 */
class FreshDataFetchWorker(
    context: Context,
    params: WorkerParameters,
    private val accountRepository: AccountRepository
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val jiraCoreApp = JiraApp.from(applicationContext)
        val account = accountRepository.getCurrentAccount()
        val authComponent = jiraCoreApp.authenticatedComponentFor(account)
        val fetchFreshData = authComponent.getFetchFreshData()

        fetchFreshData.execute()
        // Reports success whenever execute returns, even if some fetches failed, so WorkManager
        // does not retry.
        return Result.success()
    }

    class Factory @Inject constructor(
        private val accountRepository: AccountRepository
    ) : SingleWorkerFactory {
        override fun create(context: Context, params: WorkerParameters): ListenableWorker =
            FreshDataFetchWorker(context, params, accountRepository)
    }

    companion object {
        /**
         * The job waits for an unmetered network, storage that is not low and a charging device.
         */
        val FRESH_DATA_CONSTRAINTS = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .setRequiresStorageNotLow(true)
            .setRequiresCharging(true)
            .build()
    }
}
