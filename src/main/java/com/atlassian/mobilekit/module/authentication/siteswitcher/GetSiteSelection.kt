/*
 * Suspends to turn a local account id and a site id into a SiteSelected, or into null.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected

interface GetSiteSelection {
    suspend operator fun invoke(localAccountId: String, siteId: String): SiteSelected?
}
