/*
 * Describes a custom swimlane by its issue ids, plus flags for exceeding the issue limit and being
 * the default.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbCustomSwimlane(
    val id: Long,
    val name: String,
    val description: String,
    val issueIds: List<Long>,
    val maxIssuesExceeded: Boolean,
    val defaultSwimlane: Boolean
)
