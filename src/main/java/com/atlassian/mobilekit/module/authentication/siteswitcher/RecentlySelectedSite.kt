package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.datakit.PreferenceStore

/** A site the user picked in the site switcher, with the account it was picked under. */
data class RecentlySelectedSite(
    val siteId: CloudId,
    val localAccountId: String,
)

/** The stored list of recently picked sites, newest first. */
internal data class RecentlySelectedSites(
    val cloudIds: List<RecentlySelectedSite>,
)

internal val RECENT_SITES_KEY: Key<RecentlySelectedSites> =
    Key("auth_recently_selected_sites", RecentlySelectedSites::class.java)

/**
 * Puts [selection] first in the stored list, dropping an earlier entry for the same site and
 * account, and keeps at most [maxSites] entries.
 */
internal fun PreferenceStore.saveRecentSite(selection: RecentlySelectedSite, maxSites: Int) {
    val stored = get(RECENT_SITES_KEY)?.cloudIds.orEmpty()
    val updated = (listOf(selection) + stored.filter { it != selection }).take(maxSites)
    put(RECENT_SITES_KEY, RecentlySelectedSites(updated))
}
