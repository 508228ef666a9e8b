/*
 * Saves a site the user picked as a recent selection and reports whether the save worked. invoke
 * starts the work in externalScope and returns as soon as it is launched, so the save outlives the
 * caller and the caller never sees its result. The write runs on ioDispatcher inside the store's
 * withLock block, and the outcome goes only to siteSwitcherAnalytics as a success or failure call.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AddRecentSelectedSiteImpl(
    private val store: PreferenceStore,
    private val externalScope: CoroutineScope,
    private val siteSwitcherAnalytics: SiteSwitcherAnalytics,
    @Io private val ioDispatcher: CoroutineDispatcher
) : AddRecentSelectedSite {
    /**
     * saveRecentSite receives MAX_RECENTLY_SELECTED_SITES as its limit on every call, so the limit
     * is set only by the companion constant.
     */
    private suspend fun addRecentSelectedSite(selection: RecentlySelectedSite): Unit = withContext(ioDispatcher) {
        store.withLock {
            store.saveRecentSite(selection, MAX_RECENTLY_SELECTED_SITES)
        }
    }

    override suspend fun invoke(selection: RecentlySelectedSite) {
        externalScope.launch {
            kotlin.runCatching {
                addRecentSelectedSite(selection)
            }.throwIfCancelled()
                .onSuccess {
                    siteSwitcherAnalytics.saveRecentSitesSuccess()
                }.onFailure {
                    siteSwitcherAnalytics.saveRecentSitesFailed()
                }
        }
    }

    companion object {
        internal const val MAX_RECENTLY_SELECTED_SITES = 3
    }
}
