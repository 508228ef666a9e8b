/*
 * Holds an epic's color, text and key, each of which may be null.
 */
package com.atlassian.android.jira.core.features.board.data.remote

data class RestBoardEpic(
        val color: String?,
        val text: String?,
        val key: String?
)
