/*
 * Turns the signed-in accounts from the first AuthApi that the Rx source emits into a coroutine
 * Flow, keyed by String.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.asFlow
import kotlinx.coroutines.flow.Flow
import rx.Observable

/**
 * Given [AuthApi], provide access to current signed in accounts available.
 */
class GetSignedInAccountsImpl(private val authApi: Observable<AuthApi>) : GetSignedInAccounts {

    /**
     * Only the first AuthApi is used, and later emissions are ignored; if the source completes
     * without emitting, the resulting flow fails instead of emitting.
     */
    override operator fun invoke(): Flow<Map<String, AuthAccount>> = authApi.first()
        .toSingle()
        .flatMapObservable { authApi -> authApi.getSignedInAuthAccounts() }
        .asFlow()
}
