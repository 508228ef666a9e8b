package com.atlassian.android.jira.core.features.board.domain

import com.atlassian.android.jira.core.features.project.data.BoardInfo

/**
 * Provides an instance of [GetTransitionOptions] for the given board
 */
interface GetTransitionOptionsFactory {
    /**
     * Returns the GetTransitionOptions to use for the given board.
     */
    fun getTransitionOptions(boardInfo: BoardInfo): GetTransitionOptions
}
