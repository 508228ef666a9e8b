package com.atlassian.mobilekit.module.authentication.siteswitcher

/** The use cases that the site switcher's presenter works with. */
interface SiteSwitcherPresenterContext {
    val subscribeToSites: SubscribeToSites
    val getRecentlySelectedSites: GetRecentlySelectedSites
    val addRecentlySelectedSites: AddRecentSelectedSite
    val getSiteSelection: GetSiteSelection
    val refreshSites: RefreshSites
}
