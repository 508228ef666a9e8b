/*
 * Streams the signed-in accounts by merging the flows of every GetSignedInAccounts provider found
 * through ServiceLoader with a flow derived from the auth state. Collectors receive each source's
 * emissions interleaved as separate collections, not one combined set.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.asFlow
import java.util.ServiceLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import rx.Observable

class GetSignedInAccountsImpl(
    private val authApi: Observable<AuthApi>,
) : GetSignedInAccounts {

    private val services: ServiceLoader<GetSignedInAccounts> =
        ServiceLoader.load(GetSignedInAccounts::class.java)

    override fun invoke(): Flow<Collection<AuthAccount>> = merge(
        services.map { getSignedInAccounts -> getSignedInAccounts.invoke() }.merge(),
        getSignedInAccounts(),
    )

    /**
     * Uses only the first AuthApi emitted, then follows its auth state stream and maps each state
     * to the accounts whose sign-in state is SIGNED_IN. If authApi completes without emitting,
     * this flow fails.
     */
    private fun getSignedInAccounts(): Flow<List<AuthAccount>> = authApi
        .first()
        .toSingle()
        .flatMapObservable { auth ->
            auth.getAuthState()
        }
        .asFlow()
        .map { authState ->
            authState
                .accountsMap()
                .values
                .filter { account ->
                    account.authSignInState == AuthSignInState.SIGNED_IN
                }
        }
}
