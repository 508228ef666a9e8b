/*
 * Stores and reads a board's backlog locally through BacklogDao, with DbBacklogTransformer
 * converting between database rows and domain models. Reads return an RxJava 1 Single and writes
 * RxJava 1 Completables, with RxJava 2 DAO streams bridged by toV1Single and toV1Completable.
 * Writes built with fromAction or fromCallable do nothing until subscribed.
 */
package com.atlassian.android.jira.core.features.backlog.data.local

import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Completable
import com.atlassian.android.jira.core.common.internal.util.rx2.toV1Single
import com.atlassian.android.jira.core.features.backlog.data.Backlog
import com.atlassian.android.jira.core.features.backlog.data.BacklogIssue
import com.atlassian.android.jira.core.features.backlog.data.Rank
import com.atlassian.android.jira.core.features.backlog.data.SprintIssues
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSourceImpl.SprintType.Companion.ACTIVE
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSourceImpl.SprintType.Companion.FUTURE
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import javax.inject.Inject
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.joda.time.DateTime
import rx.Completable
import rx.Single

/**
 * The transformer is brought into scope with with() so its extension converters, toModel and toDb,
 * can be called.
 */
class LocalBacklogDataSourceImpl @Inject constructor(
    private val backlogDao: BacklogDao,
    private val transformer: DbBacklogTransformer
) : LocalBacklogDataSource {

    /**
     * Issue lists keep the DAO's order; receivedDate must be a string DateTime.parse accepts,
     * otherwise the Single errors.
     */
    override fun getBacklog(boardId: Long) =
        backlogDao.getBacklog(boardId)
            .toV1Single()
            .map { dbBacklog ->
                with(transformer) {
                    Backlog(
                        backlog = dbBacklog.backlogIssues.map { it.toModel() },
                        board = dbBacklog.boardIssues.map { it.toModel() },
                        estimationFieldId = dbBacklog.backlog.estimationFieldId,
                        receivedDate = DateTime.parse(dbBacklog.backlog.receivedDate),
                        activeSprints = dbBacklog.getSprintIssues(ACTIVE),
                        futureSprints = dbBacklog.getSprintIssues(FUTURE)
                    )
                }
            }

    /**
     * The conversion and write run only on subscription, and any exception arrives as onError.
     */
    override fun storeBacklog(boardId: Long, backlog: Backlog) =
        Completable.fromAction {
            with(transformer) {
                backlogDao.write(backlog.toDbCompleteBacklog(boardId))
            }
        }

    /**
     * Removal from sprintId runs first; then a null newSprintId returns the issue to the board's
     * backlog, while 42 would add it to sprint 42.
     */
    override fun updateIssueFromSprint(boardId: Long, sprintId: Long, issueId: Long, newSprintId: Long?) =
        backlogDao.removeFromSprint(issueId, sprintId)
            .andThen(
                newSprintId?.let { backlogDao.addToSprint(issueId, it) }
                    ?: backlogDao.addToBacklog(boardId, issueId)
            )
            .toV1Completable()

    /**
     * The add to newSprintId starts only after the backlog removal completes.
     */
    override fun updateIssueFromBacklog(boardId: Long, issueId: Long, newSprintId: Long) =
        backlogDao.removeFromBacklog(boardId, issueId)
            .andThen(backlogDao.addToSprint(issueId, newSprintId))
            .toV1Completable()

    /**
     * fromCallable runs the DAO call on subscription and discards its return value.
     */
    override fun addSprintToBacklog(boardId: Long, sprint: Sprint, receivedDate: DateTime) =
        Completable.fromCallable { backlogDao.addSprintToBacklog(boardId, with(transformer) { sprint.toDb(receivedDate) }) }

    override fun addIssueToBacklog(boardId: Long, issue: BacklogIssue) =
        Completable.fromCallable { backlogDao.addToBacklog(boardId, with(transformer) { issue.toDb() }) }

    override fun addIssueToBoard(boardId: Long, issue: BacklogIssue) =
        Completable.fromCallable { backlogDao.addToBoard(boardId, with(transformer) { issue.toDb() }) }

    override fun addIssueToSprint(sprintId: Long, issue: BacklogIssue) =
        Completable.fromCallable { backlogDao.addToSprint(sprintId, with(transformer) { issue.toDb() }) }

    override fun updateSprint(sprint: Sprint, receivedDate: DateTime) =
        Completable.fromCallable { backlogDao.insertSprint(with(transformer) { sprint.toDb(receivedDate) }) }

    override fun rankIssue(issueId: Long, rank: Rank): Completable {
        // Carries relativeIssueId as the reference issue; the when must stay exhaustive, so a new
        // Rank.Position needs a branch here.
        fun Rank.toPosition() = when (position) {
            Rank.Position.Before -> Position.Before(relativeIssueId)
            Rank.Position.After -> Position.After(relativeIssueId)
        }
        return Completable.fromCallable {
            backlogDao.rankIssue(issueId, rank.toPosition())
        }
    }

    /**
     * The constants are the state strings getSprintIssues compares against.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class SprintType {
        companion object {
            const val ACTIVE = "active"
            const val FUTURE = "future"
        }
    }

    /**
     * Keeps the stored sprint order; the sequence stays lazy until toList.
     */
    private fun DbCompleteBacklog.getSprintIssues(@SprintType type: String) = with(transformer) {
        sprints.asSequence()
            .filter { it.sprint.state == type }
            .map { sprintWithIssues ->
                val sprint = sprintWithIssues.sprint.toSprint()
                val issues = sprintWithIssues.issues.map { it.toModel() }
                SprintIssues(sprint, issues)
            }
            .toList()
    }
}
