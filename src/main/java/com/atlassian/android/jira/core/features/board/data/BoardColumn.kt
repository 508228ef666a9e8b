/*
 * Immutable board column with its status ids, statuses, issues, optional max and min limits, and
 * an initial flag.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardColumn(
        val id: Long?,
        val name: String,
        val statusIds: List<String>,
        val statuses: List<BoardStatus>,
        val issues: List<BoardIssue>,
        val maxLimit: Int?,
        val minLimit: Int?,
        val isInitial: Boolean
)
