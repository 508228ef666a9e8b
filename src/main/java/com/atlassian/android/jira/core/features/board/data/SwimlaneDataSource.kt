/*
 * Sets a board's swimlane strategy, with an optional module key or for the user, each as an Rx
 * Completable.
 */
package com.atlassian.android.jira.core.features.board.data

import rx.Completable

interface SwimlaneDataSource {
    fun setSwimlaneStrategy(boardId: Long, moduleKey: String?, swimlaneStrategyId: String): Completable

    fun setUserSwimlaneStrategy(boardId: Long, swimlaneStrategyId: String): Completable
}
