/*
 * Implements the site switcher analytics by forwarding each callback to AuthAnalytics. User
 * actions (add account, dismiss, open, site selected) go through trackEvent with GASAuthEvents
 * constants, while delegated results and recent-site or refresh outcomes go through
 * trackPlatformEvent. Only siteSelected and resultDelegated attach a property map; the other calls
 * send the bare event.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents

internal class SiteSwitcherAnalyticsImpl(
    private val authAnalytics: AuthAnalytics
) : SiteSwitcherAnalytics {

    override fun addAccount() {
        authAnalytics.trackEvent(GASAuthEvents.siteSwitcherAddSitesClicked)
    }

    override fun dismiss() {
        authAnalytics.trackEvent(GASAuthEvents.siteSwitcherCancel)
    }

    override fun openSiteSwitcher() {
        authAnalytics.trackEvent(GASAuthEvents.siteSwitcherStart)
    }

    override fun siteSelected(section: SiteSwitcherAnalytics.SiteSection) {
        // lowercase() uses the invariant locale, so OTHER always yields "other" regardless of
        // device language.
        val sectionName = section.name.lowercase()
        authAnalytics.trackEvent(GASAuthEvents.siteSwitcherSiteSelected, mapOf("section" to sectionName))
    }

    override fun resultDelegated(result: SiteSwitcherAnalytics.SiteSwitcherResult) {
        // The result is sent under the "result" key using resultName, e.g. CANCELLED is sent as
        // "cancelled".
        authAnalytics.trackPlatformEvent(resultDelegated, mapOf("result" to result.resultName))
    }

    override fun refreshSitesSuccess() {
        authAnalytics.trackPlatformEvent(refreshSiteSuccess)
    }

    override fun refreshSitesFailed() {
        authAnalytics.trackPlatformEvent(refreshSiteFailed)
    }

    override fun saveRecentSitesSuccess() {
        authAnalytics.trackPlatformEvent(saveRecentSitesSuccess)
    }

    override fun saveRecentSitesFailed() {
        authAnalytics.trackPlatformEvent(saveRecentSitesFailed)
    }

    override fun loadRecentSitesSuccess() {
        authAnalytics.trackPlatformEvent(loadRecentSitesSuccess)
    }

    override fun loadRecentSitesFailed() {
        authAnalytics.trackPlatformEvent(loadRecentSitesFailed)
    }
}
