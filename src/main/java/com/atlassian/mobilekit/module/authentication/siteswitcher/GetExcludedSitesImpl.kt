/*
 * Turns each list of signed-in accounts into a map from each account to the cloud ids of the sites
 * the site switcher delegate rejects. Each account map is rekeyed to LocalAccountId and then
 * scanned, and the delegate is asked once per distinct cloud id.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

class GetExcludedSitesImpl(
    private val siteSwitcherDelegate: StateFlow<SiteSwitcherDelegate>,
    private val getSignedInAccounts: GetSignedInAccounts
) : GetExcludedSites {
    override operator fun invoke(): Flow<Map<LocalAccountId, List<CloudId>>> {
        // Each account map is mapped to one exclusion map, with flatMapConcat keeping them in
        // order, and collectors get an empty map first.
        return getSignedInAccounts()
            .flatMapConcat { signedInAccounts ->
                flow {
                    // The map entry's key is wrapped in LocalAccountId, and the account values are
                    // kept.
                    emit(getExcludedWorkspaces(signedInAccounts.mapKeys { (localAccountId) -> LocalAccountId(localAccountId) }))
                }
            }
            .onStart { emit(emptyMap()) }
    }

    /**
     * Workspaces from all of an account's products are grouped by cloud id. For example,
     * workspaces w1 and w2 with cloud id A and w3 with cloud id B give A to [w1, w2] and B to
     * [w3]. If the delegate rejects only [w3], the account maps to [B].
     */
    private suspend fun getExcludedWorkspaces(signedInAccounts: Map<LocalAccountId, AuthAccount>): Map<LocalAccountId, List<CloudId>> {
        // For each account, collect the cloud ids of the sites the delegate does not want shown
        return signedInAccounts.map { (localAccountId, authAccount) ->
            localAccountId to authAccount.products
                .flatMap { it.workspaces }
                .groupBy({ it.cloudId }, { it })
                .filterValues {
                    // This suspends until the delegate flow holds a non-null value, and it is read
                    // again for each group.
                    !siteSwitcherDelegate
                        .filterNotNull()
                        .first()
                        .shouldShowSite(localAccountId.value, it)
                }
                .keys.toList()
        }.toMap()
    }
}
