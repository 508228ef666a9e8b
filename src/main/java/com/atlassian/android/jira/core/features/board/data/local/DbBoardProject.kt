/*
 * Holds a board project's id, name, avatar, and transition lists keyed by string.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardProject(
        val id: Long,
        val name: String,
        val avatar: String,
        val transitionsPerIssueType: Map<String, List<DbBoardProjectTransition>>
)
