/*
 * Creates notification channels after a login. It loads every stored account and keeps those that
 * share the logged-in account's id, which can span several instances. It then registers the
 * channel group and channels for each of their instances. Loading failures are logged rather than
 * rethrown.
 */
package com.atlassian.android.jira.core.features.notification.channels

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import rx.Scheduler

internal class UserLoginUseCase(
    val mainScheduler: Scheduler,
    val context: Context,
    val ioScheduler: Scheduler,
    val accountProvider: AccountRepository,
    val account: Account
) : ChannelUseCase {

    override fun execute() {
        // observeOn(mainScheduler) comes before subscribe because Channel.create throws off the
        // main thread; if the repository holds no account with this id, nothing is created.
        rxSingle { accountProvider.getAccounts() }
            .map { it.withSameAccountId(account) }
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
                    "Unexpected error while calling login use case"
                )
            })
    }
}
