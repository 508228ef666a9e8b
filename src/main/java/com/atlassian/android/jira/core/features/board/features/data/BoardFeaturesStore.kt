/*
 * Loads a board's features or switches one on or off, emitting the resulting feature set.
 */
package com.atlassian.android.jira.core.features.board.features.data

import rx.Single

interface BoardFeaturesStore {
    fun getBoardFeatures(boardId: Long): Single<BoardFeatures>

    fun updateBoardFeature(
        boardId: Long,
        feature: String,
        enabling: Boolean
    ): Single<BoardFeatures>
}
