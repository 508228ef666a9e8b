/*
 * Pairs a board search result with its selection state and source.
 */
package com.atlassian.android.jira.core.features.board.search

import com.atlassian.android.jira.core.features.project.data.BoardInfo

data class Board(
    val searchResult: BoardInfo,
    val isSelected: Boolean,
    val source: BoardSource
)
