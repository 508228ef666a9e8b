package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.common.account.model.Account
import com.atlassian.jira.infrastructure.account.AccountRepository
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import rx.Completable
import rx.Observable
import rx.Single

/**
 * The older account API served by the app's account repository, so both read and change the one
 * current account that the repository keeps and tells the app of.
 */
internal class AccountRepositoryAccountProvider(
    private val accountRepository: AccountRepository
) : AccountProvider {

    override fun refreshAccounts(force: Boolean): Completable =
        rxCompletable { accountRepository.refreshAccounts(force) }

    override val accounts: Observable<List<Account>>
        get() = rxSingle { accountRepository.getAccounts() }.toObservable()

    override val currentAccount: Single<Account>
        get() = rxSingle {
            try {
                accountRepository.getCurrentAccount()
            } catch (e: AccountRepository.AccountNotAvailable) {
                throw AccountProvider.AccountNotAvailable()
            }
        }

    /**
     * The site is one of the account's workspaces, found by its cloud id.
     */
    override fun registerAccount(authAccount: AuthAccount, authSite: AuthSite): Account =
        accountRepository.registerAccount(
            authAccount,
            authAccount.allWorkspaces.first { it.cloudId.value == authSite.cloudId }
        )

    override fun setAccount(account: Account) {
        accountRepository.setAccount(account)
    }

    override fun logout() {
        accountRepository.logout()
    }

    override fun logoutAndClear(account: Account): Single<Account> =
        rxSingle {
            accountRepository.logoutAndClear(account, LOGOUT_REASON)
            account
        }
}

private const val LOGOUT_REASON = "Account logout"
