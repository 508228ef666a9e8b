/*
 * A WorkManager coroutine worker that walks every account from the repository on the injected I/O
 * dispatcher and asks each account's notification manager to reset its sound level. Its nested
 * factory supplies these dependencies, since the worker's constructor takes more than the context
 * and parameters.
 */
package com.atlassian.jira.jsm.ops.notification.impl.presentation

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Scheduler
import com.atlassian.android.jira.core.workmanager.SingleWorkerFactory
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.jira.jsm.ops.notification.OpsNotificationManagerRetriever
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Puts the sound level back for every signed-in account once an alert that raised it is over.
 */
class SoundLevelResetWorker(
    context: Context,
    params: WorkerParameters,
    private val accountRepository: AccountRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val opsNotificationManagerRetriever: OpsNotificationManagerRetriever
) : CoroutineWorker(context, params) {

    /**
     * Accounts are handled one after another; an exception from one reset ends the work before
     * later accounts are reached, and success is not returned.
     */
    override suspend fun doWork(): Result = withContext(ioDispatcher) {
        accountRepository.getAccounts().forEach { account ->
            opsNotificationManagerRetriever.execute(applicationContext, account).resetSoundLevel()
        }
        // Also returned when the repository has no accounts, or when no account had a level
        // stored.
        Result.success()
    }

    class Factory @Inject constructor(
        private val accountRepository: AccountRepository,
        @Scheduler(Scheduler.Type.Io) private val ioDispatcher: CoroutineDispatcher,
        private val opsNotificationManagerRetriever: OpsNotificationManagerRetriever
    ) : SingleWorkerFactory {
        override fun create(context: Context, params: WorkerParameters): ListenableWorker =
            SoundLevelResetWorker(context, params, accountRepository, ioDispatcher, opsNotificationManagerRetriever)
    }
}
