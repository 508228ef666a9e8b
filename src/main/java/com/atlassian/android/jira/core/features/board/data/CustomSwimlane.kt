/*
 * Holds a swimlane's identity, its issue ids, and overflow and default flags.
 */
package com.atlassian.android.jira.core.features.board.data

data class CustomSwimlane(
    val id: Long,
    val name: String,
    val description: String,
    val issueIds: List<Long>,
    val maxIssuesExceeded: Boolean,
    val defaultSwimlane: Boolean
)
