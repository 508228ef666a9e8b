/*
 * Builds the site switcher's model from Compose state by collecting the selectable sites and the
 * recently selected sites, choosing the current site, and splitting the rest into recent and other
 * sites. The parameters give the initial selection. A pick made through selectSite stores the site
 * and account and bumps a counter, which reruns an effect that records a recent site and turns the
 * pick into a selection event. Once an event exists, the current site follows the stored pick. A
 * separate effect refreshes the sites once when the presenter enters composition.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

@SuppressLint("ComposableNaming")
@Composable
fun SiteSwitcherPresenterContext.SiteSwitcherPresenter(
    localAccountId: LocalAccountId,
    selectedSite: CloudId,
): SiteSwitcherModel {
    // Bumped on each pick so the effect below reruns even when the same site and account are
    // picked again; two picks of one site give ids 1 and 2.
    var selectionEventId by remember { mutableIntStateOf(0) }
    // Keyed on the parameter, so a new selectedSite from the caller resets the stored pick to
    // null; the account pick below does the same for localAccountId.
    val (selectedSiteId, setSelectedSiteId) = remember(selectedSite) { mutableStateOf<CloudId?>(null) }
    val (selectedAccountId, setSelectedAccountId) = remember(localAccountId) { mutableStateOf<LocalAccountId?>(null) }
    var selectionEvent: SiteSelectionEvent? by remember { mutableStateOf(null) }

    val recentSiteSelection by getRecentlySelectedSites().collectAsRetainedState { persistentListOf() }
    val selectableSites by subscribeToSites().collectAsRetainedState { emptyList() }

    val currentSelectedSite = remember(
        selectableSites,
        selectedSiteId,
        selectedSite,
        selectedAccountId,
        localAccountId,
        selectionEvent,
    ) {
        // Before any selection event the parameters alone decide; afterwards the stored pick wins,
        // with each parameter as the fallback for a null part.
        if (selectionEvent == null) {
            selectableSites.firstOrNull(selectedSite, localAccountId)
        } else {
            selectableSites.firstOrNull(selectedSiteId ?: selectedSite, selectedAccountId ?: localAccountId)
        }
    }

    val recentSites = remember(selectableSites, currentSelectedSite, recentSiteSelection) {
        buildRecentSites(
            selectableSites.toImmutableList(),
            recentSiteSelection,
            currentSelectedSite,
        )
    }

    LaunchedEffect(selectedAccountId, selectedSiteId, selectionEventId) {
        val siteId = selectedSiteId
        val accountId = selectedAccountId

        // Both stay null until selectSite runs, so the effect does nothing on first composition.
        if (siteId != null && accountId != null) {
            // Records the site named by the parameters, not the new pick, in a child coroutine so
            // it runs alongside the lookup below; a key change cancels both.
            selectableSites.firstOrNull(selectedSite, localAccountId)?.let {
                launch {
                    addRecentlySelectedSites(
                        RecentlySelectedSite(
                            it.siteId,
                            it.localAccountId,
                        ),
                    )
                }
            }

            // The event carries the counter value this run started with; a null lookup clears the
            // event, which sends the current site back to the parameters.
            selectionEvent = getSiteSelection(accountId.value, siteId.value)?.let {
                SiteSelectionEvent(id = selectionEventId, selection = it)
            }
        }
    }

    LaunchedEffect(Unit) {
        kotlin.runCatching {
            refreshSites()
        }.onFailure {
            // Other failures are dropped, but cancellation is rethrown so leaving composition
            // still ends the coroutine.
            if (it is CancellationException) {
                throw it
            }
        }
    }

    val otherSites = remember(selectableSites, recentSites, currentSelectedSite) {
        // Removal is by equality: every site equal to a recent one is removed, then the current
        // site once.
        selectableSites.toMutableList()
            .apply {
                removeAll(recentSites)
                currentSelectedSite?.let { remove(currentSelectedSite) }
            }
            .toImmutableList()
    }

    val selectSite = remember(setSelectedSiteId, setSelectedAccountId) {
        { siteId: CloudId, accountId: LocalAccountId ->
            setSelectedSiteId(siteId)
            setSelectedAccountId(accountId)
            selectionEventId += 1
        }
    }

    return SiteSwitcherModel(
        state = SiteSwitcherState(
            otherSites = otherSites,
            selectedSite = currentSelectedSite,
            recentSites = recentSites,
            selectionEvent = selectionEvent,
        ),
        selectSite = stableCallback(selectSite),
    )
}

/**
 * Returns a callback instance that stays the same across recompositions
 * while always delegating to the latest [callback].
 */
@Composable
private fun <P1, P2, R> stableCallback(callback: (P1, P2) -> R): (P1, P2) -> R {
    val rememberedCallback by rememberUpdatedState(callback)
    return remember { { p1: P1, p2: P2 -> rememberedCallback(p1, p2) } }
}

private fun buildRecentSites(
    allSites: ImmutableList<Site>,
    recentSelectedSites: List<RecentlySelectedSite>,
    currentSelectedSite: Site?,
): ImmutableList<Site> {
    return when {
        // With fewer than five sites no recent section is built; four sites give an empty list.
        allSites.size < RECENT_SITES_AVAILABLE_THRESHOLD -> persistentListOf()
        else ->
            allSites
                .filter { site -> recentSelectedSites.contains(RecentlySelectedSite(site.siteId, site.localAccountId)) }
                .let { recentSites ->
                    if (recentSites.size > 1) {
                        // Orders sites by their position in the recent list; recents [B, A] with
                        // sites [A, B, C] give [B, A], and then the current site is removed.
                        recentSites.sortedBy { recentSelectedSites.indexOf(RecentlySelectedSite(it.siteId, it.localAccountId)) }
                    } else {
                        recentSites
                    }
                }
                .toMutableList()
                .apply { currentSelectedSite?.let { remove(it) } }
                .toImmutableList()
    }
}

/**
 * The site's account field is compared with the raw value inside the LocalAccountId wrapper.
 */
private fun List<Site>.firstOrNull(siteId: CloudId, localAccountId: LocalAccountId): Site? =
    this.firstOrNull { it.siteId == siteId && it.localAccountId == localAccountId.value }

private const val RECENT_SITES_AVAILABLE_THRESHOLD = 5
