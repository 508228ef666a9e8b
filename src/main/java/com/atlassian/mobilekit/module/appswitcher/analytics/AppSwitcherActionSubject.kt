/*
 * Kinds of UI element an analytics event targets, with reported strings.
 */
package com.atlassian.mobilekit.module.appswitcher.analytics

enum class AppSwitcherActionSubject(val subject: String) {
    NONE("none"),
    BUTTON("button")

}
