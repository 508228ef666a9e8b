/*
 * Exposes the recently selected site cloud ids saved in the preference store as a flow of
 * immutable lists. It also reports to analytics whether building that flow succeeded or failed.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetRecentlySelectedSitesImpl(
    private val store: PreferenceStore,
    private val siteSwitcherAnalytics: SiteSwitcherAnalytics
) : GetRecentlySelectedSites {
    /**
     * runCatching covers only building the flow, not collecting it. Analytics is sent before
     * getOrThrow rethrows any failure.
     */
    override operator fun invoke(): Flow<ImmutableList<RecentlySelectedSite>> =
        runCatching {
            getRecentlySelectedSites()
        }.throwIfCancelled()
            .also { result ->
                if (result.isSuccess) {
                    siteSwitcherAnalytics.loadRecentSitesSuccess()
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    siteSwitcherAnalytics.loadRecentSitesFailed()
                }
            }
            .getOrThrow()

    private fun getRecentlySelectedSites(): Flow<ImmutableList<RecentlySelectedSite>> {
        // A missing stored value or null cloudIds becomes an empty list.
        return store.observe(RECENT_SITES_KEY).map { it?.cloudIds?.toImmutableList() ?: persistentListOf() }
    }
}
