package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteLinkedData
import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/**
 * Given both [GetSignedInAccounts] and [SiteSwitcherDelegate] provide the signed in accounts available
 * and delegate badge counts.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class GetSiteBadgeCountsImpl @JvmOverloads constructor(
    private val siteSwitcherDelegate: StateFlow<SiteSwitcherDelegate?>,
    private val getSignedInAccounts: GetSignedInAccounts,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : GetSiteBadgeCounts {

    override fun invoke(): Flow<Map<LocalAccountId, Map<CloudId, Int>>> {
        // flatMapConcat finishes handling one account map before it takes the next, so updates
        // queue behind a slow or missing delegate.
        return getSignedInAccounts()
            .flatMapConcat { signedInAccounts ->
                flow {
                    // convert String account keys to LocalAccountId
                    val localAccountIdMap: MutableMap<LocalAccountId, AuthAccount> = mutableMapOf()
                    signedInAccounts.forEach {
                        // Keys are unique because they come straight from the source map's keys.
                        localAccountIdMap[LocalAccountId(it.key)] = it.value
                    }

                    emit(retrieveBadgeCounts(localAccountIdMap))
                }
            }
            .onStart {
                // Collectors receive an empty map at once, before the accounts load or a delegate
                // exists.
                emit(mapOf())
            }
    }

    @VisibleForTesting
    internal suspend fun retrieveBadgeCounts(signedInAccounts: Map<LocalAccountId, AuthAccount>): Map<LocalAccountId, Map<CloudId, Int>> {
        // An account with no products still calls the delegate and maps to an empty map. The sum
        // reads badgeCount from the list after the delegate call. For example, entries a:2, a:3
        // and b:0 give {a=5, b=0}.
        return signedInAccounts.map { entry ->
            val localAccountId = entry.key
            val accountId = entry.key.value
            val account = entry.value

            // get a unique list of workspaces (by cloudId) from all products
            val workspaces = account.products.flatMap { product -> product.workspaces }
                .distinctBy { workspace -> workspace.cloudId }

            // convert workspaces into properly formatted object that can be handed to the delegate
            val linkedData = workspaces.map { workspace -> AuthSiteLinkedData(accountId, workspace) }
                .toCollection(ArrayList())

            // provide the linked data to the first available site switcher delegate
            withContext(defaultDispatcher) {
                // Suspends until the delegate is non-null, then uses the delegate present at that
                // moment. Accounts are handled one after another.
                siteSwitcherDelegate.filterNotNull().first().provideLinkedData(linkedData)
            }

            // convert linkedData back into a map of cloudId to total badge count (sum of each linkData which has that cloudId)
            localAccountId to linkedData
                .groupBy { data -> data.cloudId }
                .mapValues { (_, linkedDataList) ->
                    linkedDataList.sumOf { data -> data.badgeCount }
                }
        }.toMap()
    }
}
