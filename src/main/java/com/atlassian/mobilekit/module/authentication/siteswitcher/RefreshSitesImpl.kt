/*
 * Refreshes the site lists of all signed-in accounts in parallel, records success or failure in
 * analytics, and then rethrows any failure to the caller. Errors from individual accounts are
 * gathered into one SiteRefreshFailed instead of stopping the other refreshes.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

internal class RefreshSitesImpl(
    private val getSignedInAccounts: GetSignedInAccounts,
    private val authInternalApi: AuthInternalApi,
    private val siteSwitcherAnalytics: SiteSwitcherAnalytics
) : RefreshSites {

    override suspend fun invoke() {
        val result = runCatching {
            refreshSites()
        }.throwIfCancelled()

        // A Result is either a success or a failure, so exactly one analytics event is sent per
        // call.
        if (result.isSuccess) siteSwitcherAnalytics.refreshSitesSuccess()
        if (result.exceptionOrNull() != null) siteSwitcherAnalytics.refreshSitesFailed()

        result.getOrThrow()
    }

    private suspend fun refreshSites() {
        // coroutineScope returns only after every async child finishes. Each child catches its own
        // error, so one failing account does not cancel the others.
        coroutineScope {
            // If two of three accounts fail, one exception carrying two suppressed errors is
            // thrown. With no accounts, nothing is thrown.
            getSignedInAccounts().first()
                .map { (accountId, _) ->
                    async {
                        runCatching {
                            authInternalApi.refreshSitesForLoggedInAccount(accountId).await()
                        }.throwIfCancelled()
                    }
                }
                .awaitAll()
                .mapNotNull { it.exceptionOrNull() }
                .takeIf { it.isNotEmpty() }
                // Failures of all accounts are reported together as suppressed exceptions
                ?.also { errors ->
                    throw SiteRefreshFailed().apply {
                        errors.forEach { error ->
                            addSuppressed(error)
                        }
                    }
                }
        }
    }
}
