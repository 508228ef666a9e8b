package com.atlassian.android.jira.core.features.board.data

/**
 * Read-only epic view: color, key and an optional name.
 */
interface BoardEpic {
    val color: String
    val key: String
    val name: String?
}
