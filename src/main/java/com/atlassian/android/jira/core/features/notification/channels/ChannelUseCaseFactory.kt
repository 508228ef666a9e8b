/*
 * Creates the channel use cases on demand, handing each one the schedulers, context and account
 * repository held here, plus the affected account for login and logout.
 */
package com.atlassian.android.jira.core.features.notification.channels

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.android.jira.core.common.internal.util.android.AppPrefs
import rx.Scheduler

class ChannelUseCaseFactory(
    val mainScheduler: Scheduler,
    val ioScheduler: Scheduler,
    val context: Context,
    val accountProvider: AccountRepository,
    val appPrefs: AppPrefs
) : ChannelUseCases {

    override fun userLogin(account: Account): ChannelUseCase {
        return UserLoginUseCase(mainScheduler, context, ioScheduler, accountProvider, account)
    }

    override fun userLogout(account: Account, appPrefs: AppPrefs): ChannelUseCase {
        // The use case receives the appPrefs passed to this call, not the instance held by the
        // factory.
        return UserLogoutUseCase(
            mainScheduler,
            ioScheduler,
            context,
            account,
            accountProvider,
            appPrefs
        )
    }

    override fun localeChanged(): ChannelUseCase {
        // Takes no account, because the locale use case recreates channels for every stored
        // account.
        return LocalChangedUseCase(accountProvider, context, ioScheduler, mainScheduler)
    }
}
