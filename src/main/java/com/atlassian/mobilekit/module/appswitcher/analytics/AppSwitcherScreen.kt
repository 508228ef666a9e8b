/*
 * Screens an analytics event can be reported from; the app switcher screen is the only one.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

enum class AppSwitcherScreen(val screen: String) {
    APP_SWITCHER_SCREEN("appSwitcherScreen")

}
