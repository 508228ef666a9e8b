package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel

/**
 * The rows of the app switcher; value is the adapter's view type.
 */
enum class ItemType(val value: Int) {
    SWITCH_APPS_SECTION(0),
    INSTALLED_ATLASSIAN_APP(1),
    DISCOVER_MORE_SECTION(2),
    NOT_INSTALLED_ATLASSIAN_APP(3),
}
