/*
 * Implements SprintStore by building REST request objects from its arguments, sending them through
 * RemoteSprintStore and mapping each reply to a domain value. The class holds no state beyond the
 * remote store, so every call goes to the remote side and its result arrives through the rx Single
 * it returns.
 */
package com.atlassian.android.jira.core.features.sprints.data

import com.atlassian.android.jira.core.features.sprints.data.remote.RemoteSprintStore
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCompleteSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestCreateSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestStartSprintRequest
import com.atlassian.android.jira.core.features.sprints.data.remote.RestUpdateSprintRequest
import org.joda.time.DateTime
import rx.Single

class DelegatingSprintStore(
    private val remote: RemoteSprintStore
) : SprintStore {

    override fun createSprint(
        name: String,
        originBoardId: Long,
        goal: String?,
        startDate: DateTime?,
        endDate: DateTime?
    ): Single<Sprint> {
        // The request takes its arguments in a different order: name, start and end dates, board
        // id, then goal.
        val request = RestCreateSprintRequest(name, startDate, endDate, originBoardId, goal)
        return remote.createSprint(request).map { it.toSprint() }
    }

    override fun startSprint(
        sprintId: Long,
        name: String,
        startDate: DateTime,
        endDate: DateTime,
        goal: String?
    ): Single<Sprint> {
        val request = RestStartSprintRequest(name, startDate, endDate, goal)
        return remote.startSprint(sprintId, request).map { it.toSprint() }
    }

    override fun completeSprint(sprintId: Long, boardId: Long, incompleteIssuesDestination: Long): Single<String> {
        // The destination id travels as a string, so 42 becomes "42"; the sprint id goes both to
        // the call and into the request body.
        val request = RestCompleteSprintRequest(sprintId, boardId, incompleteIssuesDestination.toString())
        // Only the completed sprint's name is taken from the reply.
        return remote.completeSprint(sprintId, request).map { it.completedSprintName }
    }

    override fun updateSprint(sprint: Sprint): Single<Sprint> {
        // The sprint's id goes to the call, and its editable fields go into the body.
        val request = RestUpdateSprintRequest(sprint.name, sprint.goal, sprint.startDate, sprint.endDate)
        return remote.updateSprint(sprint.id, request).map { it.toSprint() }
    }

    override fun getCompleteSprintInfo(sprintId: Long, boardId: Long): Single<CompleteSprintInfo> {
        return remote.getCompleteSprintInfo(sprintId, boardId).map { it.toCompleteSprintInfo() }
    }
}
