/*
 * Maps four container kinds to singular lowercase strings; QuickAccessTypes uses plurals.
 */
package com.atlassian.android.jira.core.features.home.domain

enum class QuickAccessContainerType(val container: String) {
    BOARD("board"),
    PROJECT("project"),
    QUEUE("queue"),
    FILTER("filter")
}
