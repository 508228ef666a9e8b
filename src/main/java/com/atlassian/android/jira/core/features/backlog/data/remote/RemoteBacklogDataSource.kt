/*
 * Contract for remote backlog access: one read of a board's backlog plus sprint lifecycle and
 * issue move or rank calls. Reads return RxJava 1 Singles and writes return Completables that
 * carry no value.
 */
package com.atlassian.android.jira.core.features.backlog.data.remote

import com.atlassian.android.jira.core.features.backlog.data.Backlog
import com.atlassian.android.jira.core.features.backlog.data.Rank
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import org.joda.time.DateTime
import rx.Completable
import rx.Single

interface RemoteBacklogDataSource {
    fun getBacklog(boardId: Long): Single<Backlog>
    fun createSprint(boardId: Long, name: String): Single<Sprint>
    fun startSprint(sprintId: Long, name: String, startDate: DateTime, endDate: DateTime, goal: String?): Single<Sprint>
    fun updateSprint(sprint: Sprint): Single<Sprint>
    /**
     * Rank is nullable here and in both move calls, but rankIssue requires one.
     */
    fun addToSprint(issueId: Long, sprintId: Long, rank: Rank?): Completable
    fun rankIssue(issueId: Long, rank: Rank): Completable
    fun getCompleteSprintInfo(sprintId: Long, boardId: Long): Single<CompleteSprintInfo>
    fun completeSprint(sprintId: Long, boardId: Long, incompleteIssuesDestination: Long): Completable
    fun moveToBacklog(boardId: Long, issueId: Long, rank: Rank?): Completable
    fun moveToBoard(boardId: Long, issueId: Long, rank: Rank?): Completable
}
