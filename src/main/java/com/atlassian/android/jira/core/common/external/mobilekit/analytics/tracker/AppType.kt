/*
 * Names the two kinds of app install, each with the label that gets reported.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker

enum class AppType(val label: String) {
    Installed("installed"),
    Instant("instant")
}
