/*
 * ViewModel that holds a SiteSwitcherComponent and exposes its members through delegation, so the
 * component lives as long as the ViewModel.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.lifecycle.ViewModel

internal class SiteSwitcherComponentViewModel(
    private val siteSwitcherComponent: SiteSwitcherComponent
) : ViewModel(), SiteSwitcherComponent by siteSwitcherComponent {
    /**
     * Calls the factory's create() once, when this ViewModel is constructed.
     */
    @Suppress("unused")
    constructor(siteSwitcherComponentFactory: SiteSwitcherComponent.Factory) : this(siteSwitcherComponentFactory.create())
}
