/*
 * Project data whose transitions are grouped in a map keyed by String.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardProject(
        val id: Long,
        val name: String,
        val avatar: String,
        val transitionsPerIssueType: Map<String, List<BoardProjectTransition>>
)
