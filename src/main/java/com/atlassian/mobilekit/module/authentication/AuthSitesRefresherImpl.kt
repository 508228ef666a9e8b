package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.utils.AuthSiteRefresher
import rx.Scheduler

/**
 * Refreshes the sites of every signed-in account on [ioScheduler], one account after the other.
 * A failure for one account is logged and does not stop the others.
 */
class AuthSitesRefresherImpl(
    private val auth: AuthApi,
    private val authInternal: AuthInternalApi,
    private val ioScheduler: Scheduler,
) : AuthSiteRefresher {

    override fun refreshSites() {
        auth.getSignedInAuthAccounts()
            .first()
            .flatMapIterable { it.values }
            .concatMap { account ->
                authInternal.refreshSitesForLoggedInAccount(account.localId)
                    .toObservable()
                    .doOnError { Sawyer.safe.e(TAG, it, "Could not refresh the sites of an account") }
                    .onErrorResumeNext { rx.Observable.empty() }
            }
            .toCompletable()
            .subscribeOn(ioScheduler)
            .subscribe({}, { Sawyer.safe.e(TAG, it, "Could not refresh sites") })
    }

    private companion object {
        const val TAG = "AuthSitesRefresher"
    }
}
