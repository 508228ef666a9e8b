/*
 * Plain value for a child issue, holding only its numeric id, key and summary.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardIssueChild(
    val id: Long,
    val key: String,
    val summary: String
)
