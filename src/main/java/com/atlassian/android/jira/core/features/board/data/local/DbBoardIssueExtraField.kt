/*
 * Pairs a label with its text for one extra field of a board issue.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardIssueExtraField(
    val label: String,
    val text: String
)
