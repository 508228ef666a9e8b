/*
 * Contract for switching one named feature on a board, emitting the resulting BoardFeatures once
 * the change completes.
 */
package com.atlassian.android.jira.core.features.board.features.presentation

import com.atlassian.android.jira.core.features.board.data.BoardIdentifier
import com.atlassian.android.jira.core.features.board.features.data.BoardFeatures
import rx.Single

interface UpdateBoardFeature {
    fun execute(boardId: BoardIdentifier, feature: String, isEnabled: Boolean): Single<BoardFeatures>
}
