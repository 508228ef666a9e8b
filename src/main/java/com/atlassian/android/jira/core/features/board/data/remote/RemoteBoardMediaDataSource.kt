package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.core.features.board.data.BoardMediaMeta
import com.atlassian.mobilekit.ari.Ari
import rx.Completable
import rx.Single

/**
 * Reading takes an ARI and uses GraphQL, while toggling takes the numeric id and uses REST.
 */
interface RemoteBoardMediaDataSource {
    /**
     * Fetches the media metadata of the board
     */
    fun getBoardMedia(boardId: Ari): Single<BoardMediaMeta>

    /**
     * Enable/Disable media display on board
     */
    fun enableBoardMedia(boardId: Long, enabled: Boolean): Completable
}
