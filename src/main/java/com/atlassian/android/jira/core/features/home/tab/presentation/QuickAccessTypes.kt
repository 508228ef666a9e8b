/*
 * Maps each quick access kind to the type string that view holders match.
 */
package com.atlassian.android.jira.core.features.home.tab.presentation

enum class QuickAccessTypes(val type: String) {
    BOARD("boards"),
    PROJECT("projects"),
    QUEUE("queues"),
    FILTERS("filters")
}
