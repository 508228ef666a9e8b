/*
 * Holds a gadget's id, its fields and an optional sort order.
 */
package com.atlassian.android.jira.core.features.dashboards.data

data class IssueTableParameters(
    val gadgetId: String,
    val fields: List<Field>,
    val sortBy: SortBy?
)
