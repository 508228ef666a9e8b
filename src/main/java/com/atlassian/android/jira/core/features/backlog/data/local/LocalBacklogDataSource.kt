/*
 * Declares the local store for board backlogs as RxJava 1 operations: the read returns a Single
 * and every write a Completable that signals only success or failure. Callers save a whole backlog
 * per board, then apply single changes to sprints, issue placement and rank.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import com.atlassian.android.jira.core.features.backlog.data.Backlog
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.Rank
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import org.joda.time.DateTime
import rx.Completable
import rx.Single

interface LocalBacklogDataSource {
  fun getBacklog(boardId: Long): Single<Backlog>

  fun storeBacklog(boardId: Long, backlog: Backlog): Completable

  /**
   * Takes receivedDate as a DateTime, while the sprint row keeps it as a string.
   */
  fun addSprintToBacklog(boardId: Long, sprint: Sprint, receivedDate: DateTime): Completable

  fun updateSprint(sprint: Sprint, receivedDate: DateTime): Completable

  fun addIssueToSprint(sprintId: Long, issue: BacklogIssue): Completable

  fun addIssueToBoard(boardId: Long, issue: BacklogIssue): Completable

  fun addIssueToBacklog(boardId: Long, issue: BacklogIssue): Completable

  /**
   * newSprintId is nullable here, unlike in updateIssueFromBacklog, so an issue leaving a sprint
   * need not name another sprint.
   */
  fun updateIssueFromSprint(boardId: Long, sprintId: Long, issueId: Long, newSprintId: Long?): Completable

  fun updateIssueFromBacklog(boardId: Long, issueId: Long, newSprintId: Long): Completable

  fun rankIssue(issueId: Long, rank: Rank): Completable
}
