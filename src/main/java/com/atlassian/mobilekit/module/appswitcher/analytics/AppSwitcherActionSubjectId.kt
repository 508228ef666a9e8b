/*
 * Identifiers for the app switcher control an event concerns, each with its reported string.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

enum class AppSwitcherActionSubjectId(val subjectId: String) {
    NONE("none"),
    SWITCH_TO("switchTo"),
    DISCOVER("discover"),
    CANCEL_APP_SWITCHER("cancelAppSwitcher")
}
