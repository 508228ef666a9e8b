/*
 * One row, linked to its table by issueTableId, holding field values.
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable

data class Node(
    val id: String,
    val issueId: Long,
    val issueTableId: String,
    val fields: List<Field>
)
