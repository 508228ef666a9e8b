/*
 * Holds an epic issue's self value, key, id and summary, plus an optional color and epic name.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestBoardEpicIssue(
        val self: String,
        val key: String,
        val id: Long,
        val summary: String,
        val color: String?,
        val epicName: String?
)
