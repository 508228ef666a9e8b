package com.atlassian.mobilekit.module.authentication.siteselection

/**
 * Receives the workspace switcher's result and gives the data shown beside each site.
 */
interface SiteSwitcherDelegate {
    fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult)

    fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>)
}
