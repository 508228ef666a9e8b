package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AccountProvider
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAllAccounts
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject

private const val LOG_TAG = "DefaultRegisterAllAccounts"

internal class DefaultRegisterAllAccounts @Inject constructor(
    private val accountProvider: AccountProvider,
    private val registerAccount: RegisterAccount
) : RegisterAllAccounts {

    /**
     * Blocks the calling thread until the first emission and is re-read on every access. If
     * nothing is emitted, the list is empty and no account is registered.
     */
    private val accounts: List<Account>
        get() = accountProvider
            .accounts
            .defaultIfEmpty(emptyList())
            .first()
            .toSingle()
            .toBlocking()
            .value()

    override fun execute(parameter: Unit) {
        accounts.forEach { account ->
            try {
                registerAccount.execute(account)
            } catch (e: Error) {
                Sawyer.safe.wtf(LOG_TAG, e, "failed to register account")
            }
        }
    }
}
