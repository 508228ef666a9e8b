/*
 * Declares RxJava 1 operations for reading a board's backlog, moving and ranking issues, and
 * managing sprints. Each returns a Completable when only success matters, or a Single when a value
 * comes back. Move calls come in pairs: the ranked variants take a Rank, and the others take only
 * ids.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.Sprint

import org.joda.time.DateTime

import rx.Completable
import rx.Single

interface BacklogRepository {
    fun fetchBacklog(boardId: Long): Completable
    fun getBacklog(boardId: Long): Single<Backlog>
    fun addIssueToBacklog(boardId: Long, issue: BacklogIssue): Completable
    fun addIssueToBoard(boardId: Long, issue: BacklogIssue): Completable
    fun addIssueToSprint(sprintId: Long, issue: BacklogIssue): Completable
    fun moveToBoardAndRank(issueId: Long, boardId: Long, rank: Rank): Completable
    fun moveToBacklogAndRank(issueId: Long, currentSprintId: Long?, rank: Rank, boardId: Long): Completable
    /**
     * rank and currentSprintId default to null, so callers may omit them; boardId has no default
     * and must be passed by name whenever those two are skipped.
     */
    fun moveToSprintAndRank(
        issueId: Long,
        sprintId: Long,
        rank: Rank? = null,
        currentSprintId: Long? = null,
        boardId: Long
    ): Completable

    fun moveToBoard(issueId: Long, boardId: Long): Completable
    fun moveToBacklog(issueId: Long, currentSprint: Sprint?, boardId: Long): Completable
    fun rankIssue(issueId: Long, rank: Rank): Completable
    fun updateSprint(sprint: Sprint): Completable
    fun createSprint(boardId: Long, name: String): Single<Sprint>
    fun getCompleteSprintInfo(sprintId: Long, boardId: Long): Single<CompleteSprintInfo>
    fun startSprint(
        sprintId: Long,
        name: String,
        startDate: DateTime,
        endDate: DateTime,
        goal: String?
    ): Single<Sprint>

    fun completeSprint(sprintId: Long, boardId: Long, incompleteIssuesDestination: Long): Completable
}
