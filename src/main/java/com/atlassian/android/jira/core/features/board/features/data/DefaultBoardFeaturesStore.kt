/*
 * Implements the board features store on top of the remote source. Each REST response is converted
 * into model types before it is emitted, and errors pass through the mapping unchanged.
 */
package com.atlassian.android.jira.core.features.board.features.data

import com.atlassian.android.jira.core.features.board.features.data.remote.RemoteBoardFeatures
import com.atlassian.android.jira.core.features.board.features.data.remote.RestBoardFeatures
import com.atlassian.android.jira.core.features.board.features.data.remote.RestUpdateBoardFeatures
import rx.Single

class DefaultBoardFeaturesStore(
    private val remoteBoardFeature: RemoteBoardFeatures
) : BoardFeaturesStore {
    override fun getBoardFeatures(boardId: Long): Single<BoardFeatures> =
        remoteBoardFeature.getFeatures(boardId)
            .map(RestBoardFeatures::toModel)

    /**
     * The board id is sent twice, once as a call argument and once inside the request body. The
     * result is the feature list that the remote returns for the update, without a separate
     * reload.
     */
    override fun updateBoardFeature(
        boardId: Long,
        feature: String,
        enabling: Boolean
    ): Single<BoardFeatures> = remoteBoardFeature.updateFeature(
        boardId,
        RestUpdateBoardFeatures(
            boardId = boardId,
            feature = feature,
            enabling = enabling
        )
    )
        .map(RestBoardFeatures::toModel)
}
