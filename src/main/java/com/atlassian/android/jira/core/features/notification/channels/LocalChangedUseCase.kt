package com.atlassian.android.jira.core.features.notification.channels

import android.content.Context
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import rx.Scheduler

/**
 * Recreates the channels of every account so that their names/descriptions are regenerated in the current language.
 *
 * NOTE : we are interested only in instanceKey, instanceName in order to see which channels needs to be recreated.
 */
internal class LocalChangedUseCase(
    val accountProvider: AccountRepository,
    val context: Context,
    val ioScheduler: Scheduler,
    val mainScheduler: Scheduler
) : ChannelUseCase {
    /**
     * Re-creates channels for every account so names and descriptions use the new language.
     * Accounts load on ioScheduler and creation runs on mainScheduler, because create() checks the
     * thread. Errors are only logged.
     */
    override fun execute() {
        rxSingle { accountProvider.getAccounts() }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ accounts ->
            accounts.forEach { account ->
                Channel.create(
                    context,
                    account.instanceKey,
                    account.instanceName
                )
            }
        }, { throwable ->
            Sawyer.unsafe.wtf(
                LOG_TAG,
                throwable,
                "Unexpected error while calling locale changed use case"
            )
        })
    }
}
