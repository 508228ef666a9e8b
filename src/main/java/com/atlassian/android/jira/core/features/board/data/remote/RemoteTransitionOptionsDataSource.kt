/*
 * Contract for loading a board's transitions, keyed by the board's Ari and a base URL.
 */
package com.atlassian.android.jira.core.features.board.data.remote

import com.atlassian.android.jira.core.features.board.data.BoardTransitions
import com.atlassian.mobilekit.ari.Ari
import rx.Single

interface RemoteTransitionOptionsDataSource {
    fun getBoardTransition(boardAri: Ari, baseUrl: String): Single<BoardTransitions>
}
