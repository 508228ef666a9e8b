/*
 * Refreshes notifications for one signed-in account as a WorkManager background job. The worker
 * reads an account ID from its input data, finds the matching account in the repository, and asks
 * that account's authenticated component for its notifications client to fetch on the IO
 * dispatcher. The nested Factory builds the worker with the repository it needs.
 */
package com.atlassian.android.jira.core.peripheral.push.common

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.app.JiraApp
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SyncNotificationsWorker(
    context: Context,
    parameters: WorkerParameters,
    private val accountRepository: AccountRepository
) : CoroutineWorker(
    context,
    parameters
) {

    override suspend fun doWork(): Result {
        val id = inputData.getString(ID)
        // The account whose uniqueId equals the input ID, or null if none matches.
        val account: Account? = accountRepository.getAccounts().firstOrNull { it.uniqueId == id }

        // A missing ID or an unknown account still returns success, so WorkManager marks the job
        // finished and does not retry it.
        account ?: return Result.success()

        account.let {
            val appComponent = JiraApp.from(applicationContext)
            val authComponent = appComponent.authenticatedComponentFor(it)
            authComponent.genericNotificationsClient().let {
                // Runs the fetch on the IO dispatcher rather than the worker's default dispatcher.
                withContext(Dispatchers.IO) {
                    it.fetchNotifications()
                }
            }
        }
        return Result.success()

    }

    companion object {
        /**
         * Input data key under which callers must put the account's uniqueId.
         */
        const val ID = "uniqueId"
    }

    /**
     * Supplies the AccountRepository dependency, which WorkManager's default construction from
     * context and parameters cannot pass.
     */
    class Factory(
        private val accountRepository: AccountRepository
    ) : SingleWorkerFactory {
        override fun create(context: Context, params: WorkerParameters): ListenableWorker =
            SyncNotificationsWorker(context, params, accountRepository)
    }
}
