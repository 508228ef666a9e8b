/*
 * Local cache for the transition options of one board, addressed by its Ari, with a read that
 * reports cache freshness and a write.
 */
package com.atlassian.android.jira.core.features.board.data.local

import com.atlassian.android.jira.core.features.board.data.BoardTransitions
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.datakit.Expirable
import rx.Completable
import rx.Single

interface LocalTransitionOptionsDataSource {

    fun getBoardTransitions(ari: Ari): Single<Expirable<BoardTransitions>>

    fun writeBoardTransitions(boardTransitions: BoardTransitions, baseUrl: String, ari: Ari): Completable
}
