/*
 * Implements the backlog API by forwarding each call to a Retrofit-generated proxy of the same
 * interface, so the class can be injected through its constructor while Retrofit still does the
 * HTTP work. The proxy is built once, when the instance is constructed. Each override passes its
 * arguments through unchanged and returns the proxy's Single or Completable as is. Nothing is
 * subscribed here, so no request is sent until the caller subscribes.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.RestMoveAndRankRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCompleteSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCreateSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestSprint
import com.atlassian.android.jira.core.features.sprints.data.remote.RestStartSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestUpdateSprintRequest
import javax.inject.Inject
import retrofit2.Retrofit
import rx.Completable
import rx.Single

class BacklogCommonApiImpl @Inject constructor(
    private val retrofit: Retrofit
) : BacklogCommonApi {

    /**
     * Built eagerly in the property initializer, so the injected Retrofit must already be fully
     * configured with its base URL, converters and Rx call adapter.
     */
    private val delegate = retrofit.create(BacklogCommonApi::class.java)

    override fun createSprint(createSprintRequest: RestCreateSprintRequest): Single<RestSprint> =
        delegate.createSprint(createSprintRequest)

    override fun startSprint(sprintId: Long, state: RestStartSprintRequest): Single<RestSprint> =
        delegate.startSprint(sprintId, state)

    override fun updateSprint(sprintId: Long, sprint: RestUpdateSprintRequest): Single<RestSprint> =
        delegate.updateSprint(sprintId, sprint)

    /**
     * The return type is inferred from the proxy as Completable, matching the interface; the same
     * holds for rankIssues, moveToBacklog and moveToBoard.
     */
    override fun addToSprint(sprintId: Long, issues: RestMoveAndRankRequest) = delegate.addToSprint(sprintId, issues)

    override fun rankIssues(request: RestMoveAndRankRequest) = delegate.rankIssues(request)

    override fun getCompleteSprintInfo(sprintId: Long, boardId: Long): Single<RestCompleteSprintInfo> =
        delegate.getCompleteSprintInfo(sprintId, boardId)

    override fun completeSprint(
        sprintId: Long,
        completeSprintRequest: RestCompleteSprintRequest
    ): Completable = delegate.completeSprint(sprintId, completeSprintRequest)

    override fun moveToBacklog(boardId: Long, issues: RestMoveAndRankRequest) = delegate.moveToBacklog(boardId, issues)

    override fun moveToBoard(boardId: Long, issues: RestMoveAndRankRequest) = delegate.moveToBoard(boardId, issues)
}
