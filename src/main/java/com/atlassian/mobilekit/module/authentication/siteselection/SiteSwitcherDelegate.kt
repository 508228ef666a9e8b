package com.atlassian.mobilekit.module.authentication.siteselection

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/**
 * Receives the workspace switcher's result and gives the data shown beside each site.
 */
interface SiteSwitcherDelegate {
    fun onSiteSwitcherResult(siteSwitcherResult: SiteSwitcherResult)

    fun provideLinkedData(authSiteLinkedDataList: ArrayList<AuthSiteLinkedData>)

    /** Whether the site switcher lists the site of [workspaces] for the account; every site by default. */
    fun shouldShowSite(localAccountId: String, workspaces: List<AuthWorkspace>): Boolean = true
}
