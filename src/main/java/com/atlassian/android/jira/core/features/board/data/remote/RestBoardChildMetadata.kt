package com.atlassian.android.jira.core.features.board.data.remote

/**
 * @param ids A list of child ids
 * @param complete The number of completed children
 */
data class RestBoardChildMetadata(
    val ids: List<Long>,
    val complete: Long
)
