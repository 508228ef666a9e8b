/*
 * Screens that analytics events are tagged with, each by its screenName string.
 */
package com.atlassian.jira.infrastructure.analytics

enum class AnalyticsScreenTypes(val screenName: String) {
    Unknown("unknown")
}
