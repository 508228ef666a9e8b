package com.atlassian.jira.infrastructure.account

import com.atlassian.android.common.account.model.Account
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/**
 * The signed-in accounts, one per site, and the one the app works with now.
 */
interface AccountRepository {

    /**
     * The first account with a service management site, or null when there is none.
     */
    suspend fun getFirstJsmAccountOrNull(): Account?

    /**
     * @throws AccountNotAvailable when no account is current.
     */
    suspend fun getCurrentAccount(): Account

    suspend fun getAccounts(): List<Account>

    fun setAccount(account: Account)

    fun registerAccount(authAccount: AuthAccount, authWorkspace: AuthWorkspace): Account

    /**
     * Forgets the current account.
     */
    fun logout()

    /**
     * Signs the account out and forgets it if it is the current one.
     */
    suspend fun logoutAndClear(account: Account, logoutReason: String)

    /**
     * Fetches the accounts' sites again, when forced or when the last fetch is old.
     */
    suspend fun refreshAccounts(force: Boolean)

    class AccountNotAvailable : RuntimeException()
}
