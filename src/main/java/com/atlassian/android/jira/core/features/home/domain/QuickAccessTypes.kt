/*
 * Maps four kinds to plural strings; its filter constant is FILTERS, not FILTER.
 */
package com.atlassian.android.jira.core.features.home.domain

enum class QuickAccessTypes(val type: String) {
    BOARD("boards"),
    PROJECT("projects"),
    QUEUE("queues"),
    FILTERS("filters")
}
