package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import kotlinx.collections.immutable.ImmutableList

/** What the site switcher shows, and the callback that picks a site. */
data class SiteSwitcherModel(
    val state: SiteSwitcherState,
    val selectSite: (CloudId, LocalAccountId) -> Unit,
)

/**
 * The sites in their three groups (the current one, the recent ones, the others) and the
 * selection that the last pick produced, if any.
 */
data class SiteSwitcherState(
    val otherSites: ImmutableList<Site>,
    val selectedSite: Site?,
    val recentSites: ImmutableList<Site>,
    val selectionEvent: SiteSelectionEvent?,
)
