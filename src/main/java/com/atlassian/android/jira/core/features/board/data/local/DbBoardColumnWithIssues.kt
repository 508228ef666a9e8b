/*
 * Pairs a stored board column with the list of its issues.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardColumnWithIssues(
    val column: DbBoardColumn,
    val issues: List<DbBoardIssue>
)
