package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSelected

/**
 * Sees each site picked in the site switcher before it is handed on. Returns the selection to hand
 * on, or null to drop it.
 */
interface OnSiteSelectedDecorator {
    suspend fun onSiteSelected(selection: SiteSelected): SiteSelected?
}
