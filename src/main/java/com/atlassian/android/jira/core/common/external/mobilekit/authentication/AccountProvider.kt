/*
 * Contract for loading, observing, selecting and signing out accounts, with asynchronous results
 * as RxJava 1 types.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication

import com.atlassian.android.common.account.model.Account
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

import rx.Completable
import rx.Observable
import rx.Single

interface AccountProvider {
    fun refreshAccounts(force: Boolean): Completable
    val accounts: Observable<List<Account>>
    val currentAccount: Single<Account>
    /**
     * Converts a mobilekit auth account and site into an Account and returns it synchronously.
     */
    fun registerAccount(authAccount: AuthAccount, authSite: AuthSite): Account
    fun setAccount(account: Account)
    fun logout()
    /**
     * Unlike logout, this takes a specific account and emits an Account when done.
     */
    fun logoutAndClear(account: Account): Single<Account>

    /**
     * Carries no message or cause.
     */
    class AccountNotAvailable : RuntimeException()
}
