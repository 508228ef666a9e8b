/*
 * Scoped component exposing the site switcher's analytics, presenter and a shared mutable delegate
 * flow, created through its Factory.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.siteselection.SiteSwitcherDelegate
import kotlinx.coroutines.flow.MutableStateFlow

@SiteSwitcherScope
interface SiteSwitcherComponent {

    val siteSwitcherAnalytics: SiteSwitcherAnalytics
    val siteSwitcherPresenter: SiteSwitcherPresenter
    /**
     * Nullable, so collectors must handle the state where no delegate is set.
     */
    val siteSwitcherDelegateFlow: MutableStateFlow<SiteSwitcherDelegate?>

    /**
     * Each create() call returns a component from the factory.
     */
    interface Factory {
        fun create(): SiteSwitcherComponent
    }
}
