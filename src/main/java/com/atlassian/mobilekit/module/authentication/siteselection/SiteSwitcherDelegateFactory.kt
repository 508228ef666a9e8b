package com.atlassian.mobilekit.module.authentication.siteselection

import androidx.fragment.app.FragmentActivity

/**
 * Makes the delegate for the switcher's activity; built by class name, so it needs a public
 * no-argument constructor.
 */
interface SiteSwitcherDelegateFactory {
    fun getSiteSwitcherDelegate(activity: FragmentActivity): SiteSwitcherDelegate
}
