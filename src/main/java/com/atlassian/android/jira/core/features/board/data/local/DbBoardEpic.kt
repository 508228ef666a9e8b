/*
 * Holds an epic's key and color, plus text that may be null.
 */
package com.atlassian.android.jira.core.features.board.data.local

data class DbBoardEpic(
    val color: String,
    val text: String?,
    val key: String
)
