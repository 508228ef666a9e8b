/*
 * Registers every known account in turn by passing each one to RegisterAccount. A failure for one
 * account is logged and does not stop the rest. Reading the account list blocks the calling thread
 * until the repository returns.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases.defaults

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAccount
import com.atlassian.android.jira.core.peripheral.push.registration.usecases.RegisterAllAccounts
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

private const val LOG_TAG = "DefaultRegisterAllAccounts"

internal class DefaultRegisterAllAccounts @Inject constructor(
    private val accountRepository: AccountRepository,
    private val registerAccount: RegisterAccount
) : RegisterAllAccounts {

    /**
     * Blocks the calling thread and is re-read on every access.
     */
    private val accounts: List<Account>
        get() = runBlocking { accountRepository.getAccounts() }

    /**
     * Reading accounts runs the blocking fetch once here, and forEach then walks that single list.
     */
    override fun execute(parameter: Unit) {
        accounts.forEach { account ->
            try {
                registerAccount.execute(account)
            } catch (e: Exception) {
                Sawyer.safe.wtf(LOG_TAG, e, "failed to register account")
            }
        }
    }
}
