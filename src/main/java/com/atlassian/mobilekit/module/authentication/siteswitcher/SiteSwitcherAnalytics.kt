/*
 * Declares the site switcher's analytics callbacks: success or failure of refreshing, saving and
 * loading recent sites, user actions, and which section or result was involved.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

interface SiteSwitcherAnalytics {
    fun refreshSitesSuccess()
    fun refreshSitesFailed()
    fun saveRecentSitesSuccess()
    fun saveRecentSitesFailed()
    fun loadRecentSitesSuccess()
    fun loadRecentSitesFailed()
    fun addAccount()
    fun dismiss()
    fun openSiteSwitcher()
    fun siteSelected(section: SiteSection)
    fun resultDelegated(result: SiteSwitcherResult)

    /**
     * Implementations send the lowercased name, so RECENT is reported as "recent".
     */
    enum class SiteSection {
        SELECTED,
        RECENT,
        OTHER
    }

    /**
     * resultName is the wire value reported for the result, for example SITE_SELECTED becomes
     * "siteSelected".
     */
    enum class SiteSwitcherResult(val resultName: String) {
        ADD_SITES("addSites"),
        CANCELLED("cancelled"),
        SITE_SELECTED("siteSelected"),
    }
}
