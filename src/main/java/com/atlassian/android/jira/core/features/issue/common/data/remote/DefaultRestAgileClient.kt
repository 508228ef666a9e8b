/*
 * Moves issues into a sprint, the backlog or a board through a Retrofit-created AgileApiInterface.
 * Each method sends the caller's move-and-rank request to the endpoint for the given sprint or
 * board id inside rxCompletable. unwrapResponse's outcome becomes the Completable's completion or
 * error.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.jira.infrastructure.model.error.unwrapResponse
import com.atlassian.kotlinx.coroutines.rx1.rxCompletable
import retrofit2.Retrofit

class DefaultRestAgileClient(retrofit: Retrofit) : RestAgileClient {

    private val apiInterface = retrofit.create(AgileApiInterface::class.java)

    override fun addIssueToSprint(
        sprintId: Long,
        moveAndRankRequest: RestMoveAndRankRequest
    ) = rxCompletable { unwrapResponse(apiInterface.addToSprint(sprintId, moveAndRankRequest)) }

    /**
     * The backlog is addressed by board id, so the same request shape serves both backlog and
     * board moves.
     */
    override fun moveToBacklog(
        boardId: Long,
        moveAndRankRequest: RestMoveAndRankRequest
    ) = rxCompletable { unwrapResponse(apiInterface.moveToBacklog(boardId, moveAndRankRequest)) }

    override fun moveToBoard(
        boardId: Long,
        moveAndRankRequest: RestMoveAndRankRequest
    ) = rxCompletable { unwrapResponse(apiInterface.moveToBoard(boardId, moveAndRankRequest)) }
}
