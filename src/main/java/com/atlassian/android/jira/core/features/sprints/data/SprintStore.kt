/*
 * Asynchronous sprint operations, each returning an RxJava Single that carries the fetched or
 * changed result.
 */
package com.atlassian.android.jira.core.features.sprints.data

import org.joda.time.DateTime
import rx.Single

interface SprintStore {

    fun getCompleteSprintInfo(sprintId: Long, boardId: Long): Single<CompleteSprintInfo>

    /**
     * Unlike the other calls, completing a sprint yields a String rather than sprint data.
     */
    fun completeSprint(sprintId: Long, boardId: Long, incompleteIssuesDestination: Long): Single<String>

    fun startSprint(sprintId: Long, name: String, startDate: DateTime, endDate: DateTime, goal: String?): Single<Sprint>

    fun createSprint(name: String, originBoardId: Long, goal: String?, startDate: DateTime?, endDate: DateTime?): Single<Sprint>

    fun updateSprint(sprint: Sprint): Single<Sprint>
}
