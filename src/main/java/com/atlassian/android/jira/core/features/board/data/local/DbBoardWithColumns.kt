/*
 * Groups a board with its columns, each column holding its issues.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardWithColumns(
    val board: DbBoard,
    val columns: List<DbBoardColumnWithIssues>
)
