/*
 * Plain holder that exposes the five use cases passed to its constructor, unchanged, as the
 * SiteSwitcherPresenterContext properties.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

internal class SiteSwitcherPresenterContextImpl(
    override val subscribeToSites: SubscribeToSites,
    override val getRecentlySelectedSites: GetRecentlySelectedSites,
    override val addRecentlySelectedSites: AddRecentSelectedSite,
    override val getSiteSelection: GetSiteSelection,
    override val refreshSites: RefreshSites,
) : SiteSwitcherPresenterContext
