package com.atlassian.mobilekit.module.appswitcher

/**
 * Holds the component that the app switcher's fragment, adapter and view model inject themselves
 * from; MobileAppSwitcherWrapper sets it.
 */
internal object AppSwitcherContainer {
    lateinit var component: AppSwitcherComponent
}
