/*
 * Holds one custom swimlane: its id, name, description, the ids of its issues, and two flags.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestCustomSwimlane(
        val id: Long,
        val name: String,
        val description: String,
        val issueIds: List<Long>,
        val maxIssuesExceeded: Boolean,
        val defaultSwimlane: Boolean
)
