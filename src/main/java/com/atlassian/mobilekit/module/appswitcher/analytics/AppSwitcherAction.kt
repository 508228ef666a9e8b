/*
 * Click actions an analytics event can record, each with its reported string.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

enum class AppSwitcherAction(val action: String) {
    NONE("none"),
    CLICKED("clicked")
}
