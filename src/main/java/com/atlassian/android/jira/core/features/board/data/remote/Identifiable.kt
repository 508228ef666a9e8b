package com.atlassian.android.jira.core.features.board.data.remote

/**
 * An entry of the board's active sprint and quick filter lists, known only by its id.
 */
data class Identifiable(
    val id: Long
)
