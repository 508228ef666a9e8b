/*
 * Contract for creating, editing and starting sprints on a board and for moving an issue into a
 * sprint, each returned as an Rx result.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.issue.common.field.common.data.Rank
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import org.joda.time.DateTime
import rx.Completable
import rx.Single

internal interface SprintProvider {
    fun createSprint(boardId: Long, name: String): Single<Sprint>
    fun editSprint(boardId: Long, sprint: Sprint): Single<Sprint>
    fun startSprint(boardId: Long, sprintId: Long, name: String, startDate: DateTime, endDate: DateTime, goal: String?): Single<Sprint>
    /**
     * Default nulls mean no rank placement and no known current sprint.
     */
    fun moveToSprint(boardId: Long, sprintId: Long, issueId: Long, rank: Rank? = null, currentSprintId: Long? = null): Completable
}
