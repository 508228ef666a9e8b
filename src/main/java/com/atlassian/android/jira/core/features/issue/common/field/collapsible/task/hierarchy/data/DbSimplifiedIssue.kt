/*
 * Holds a reduced issue record as kotlinx.serialization value types, nesting its issue type, its
 * status with that status's category, and an optional priority, so the whole record serializes as
 * one tree.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import kotlinx.serialization.Serializable

@Serializable
data class DbSimplifiedIssue(
    val id: Long,
    val key: String,
    val summary: String,
    val issueType: DbIssueType,
    val status: DbStatus,
    val priority: DbPriority?
) {
    @Serializable
    data class DbStatus(
        val id: Long,
        val name: String,
        val description: String,
        val category: DbStatusCategory,
    )

    @Serializable
    data class DbStatusCategory(
        val key: String,
        val name: String,
        val colorName: String,
    )

    /**
     * Both subtask and the nullable hierarchyLevel are kept for the issue type.
     */
    @Serializable
    data class DbIssueType(
        val id: Long,
        val name: String,
        val description: String,
        val iconUrl: String,
        val subtask: Boolean,
        val hierarchyLevel: Int?,
    )

    /**
     * Priority keeps only an id and icon URL, and the issue's priority itself may be null.
     */
    @Serializable
    data class DbPriority(
        val id: Long,
        val iconUrl: String,
    )
}
