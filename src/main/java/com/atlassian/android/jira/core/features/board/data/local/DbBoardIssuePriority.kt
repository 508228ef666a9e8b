/*
 * Holds a board issue priority as its name and icon URL.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardIssuePriority(
    val iconUrl: String,
    val name: String
)
