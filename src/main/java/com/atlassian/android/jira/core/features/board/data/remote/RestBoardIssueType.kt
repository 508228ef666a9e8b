/*
 * Describes an issue type by a numeric id, a name, an optional icon URL and a subtask flag.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestBoardIssueType(
        val id: Long,
        val iconUrl: String?,
        val name: String,
        val subtask: Boolean
)
