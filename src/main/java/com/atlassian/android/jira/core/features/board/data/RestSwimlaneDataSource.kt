/*
 * REST implementation of SwimlaneDataSource backed by RemoteSwimlaneStore. Only board-wide
 * strategy changes are supported: they are wrapped in a RestSwimlaneStrategyUpdateRequest and sent
 * through the store. The per-user call is rejected.
 */
package com.atlassian.android.jira.core.features.board.data

import com.atlassian.android.jira.core.features.board.data.remote.RemoteSwimlaneStore
import com.atlassian.android.jira.core.features.board.data.remote.RestSwimlaneStrategyUpdateRequest
import dagger.Reusable
import javax.inject.Inject
import rx.Completable

@Reusable
internal class RestSwimlaneDataSource @Inject constructor(
    private val source: RemoteSwimlaneStore
) : SwimlaneDataSource {
    /**
     * Throws as soon as it is called, rather than returning a failing Completable, so the
     * exception surfaces before any subscription.
     */
    override fun setUserSwimlaneStrategy(boardId: Long, swimlaneStrategyId: String): Completable {
        throw UnsupportedOperationException(
            "SetUserSwimlaneStrategy is not available for Classic Boards"
        )
    }

    override fun setSwimlaneStrategy(boardId: Long, moduleKey: String?, swimlaneStrategyId: String): Completable {
        return source.setSwimlaneStrategy(boardId, moduleKey, RestSwimlaneStrategyUpdateRequest(swimlaneStrategyId))
    }
}
