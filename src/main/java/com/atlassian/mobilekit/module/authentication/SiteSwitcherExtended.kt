package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate

/**
 * A site switcher that reports the picked site to a delegate, which is attached again after the
 * switcher's fragment is recreated.
 */
interface SiteSwitcherExtended : SiteSwitcher {
    fun attachDelegate(refDelegate: SiteSwitcherDelegate)
}
