/*
 * Keeps a board's backlog in a local cache and in step with the server. Reads come only from the
 * local source, and fetchBacklog copies a remote backlog into it. Most changes call the remote
 * source first and chain the matching local write with andThen or flatMap, so the local write runs
 * only after the remote call succeeds. A few calls touch only the remote side, and the add* calls
 * touch only the local side. Local sprint writes are stamped with dateTimeProvider's current time.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.backlog.data.local.LocalBacklogDataSource
import com.atlassian.android.jira.core.features.backlog.data.remote.RemoteBacklogDataSource
import com.atlassian.android.jira.core.features.sprints.data.CompleteSprintInfo
import com.atlassian.android.jira.core.features.sprints.data.Sprint
import org.joda.time.DateTime
import rx.Completable
import rx.Single
import javax.inject.Inject

class BacklogRepositoryImpl @Inject constructor(
        private val remoteBacklogDataSource: RemoteBacklogDataSource,
        private val localBacklogDataSource: LocalBacklogDataSource,
        private val dateTimeProvider: DateTimeProvider
) : BacklogRepository {

    /**
     * This never contacts the server, so callers must call fetchBacklog to see remote changes.
     */
    override fun getBacklog(boardId: Long): Single<Backlog> = localBacklogDataSource.getBacklog(boardId)

    override fun fetchBacklog(boardId: Long): Completable {
        // The Completable finishes only once the fetched backlog has been stored locally; a remote
        // error skips the local write.
        return remoteBacklogDataSource.getBacklog(boardId)
                .flatMapCompletable { backlog -> localBacklogDataSource.storeBacklog(boardId, backlog) }
    }

    override fun moveToBacklogAndRank(issueId: Long, currentSprintId: Long?, rank: Rank, boardId: Long): Completable {
        // With newSprint = null, an issue that was in a sprint is moved out of it locally. If
        // currentSprintId is null the issue is already in the backlog, and no local change is
        // made.
        return remoteBacklogDataSource.moveToBacklog(boardId, issueId, rank)
                .andThen(updateSprintForIssue(issueId, currentSprintId, boardId, newSprint = null))
    }

    override fun moveToSprintAndRank(issueId: Long, sprintId: Long, rank: Rank?, currentSprintId: Long?, boardId: Long): Completable {
        // This picks the local update from where the issue starts. For example, currentSprintId =
        // 5 and sprintId = 7 gives updateIssueFromSprint(boardId, 5, issueId, 7).
        val updateSprintForIssue =
                if (currentSprintId != null) localBacklogDataSource.updateIssueFromSprint(boardId, currentSprintId, issueId, sprintId)
                else localBacklogDataSource.updateIssueFromBacklog(boardId, issueId, sprintId)
        // Unlike the other move calls, rank may be null here; it is passed to the remote source as
        // is.
        return remoteBacklogDataSource.addToSprint(issueId, sprintId, rank)
                .andThen(updateSprintForIssue)
    }

    /**
     * Only the server is changed here; the local backlog keeps its old copy until the next
     * fetchBacklog.
     */
    override fun moveToBoardAndRank(issueId: Long, boardId: Long, rank: Rank): Completable =
            remoteBacklogDataSource.moveToBoard(boardId, issueId, rank)

    override fun moveToBacklog(issueId: Long, currentSprint: Sprint?, boardId: Long): Completable =
            remoteBacklogDataSource.moveToBacklog(boardId, issueId, null)
                    .andThen(updateSprintForIssue(issueId, currentSprint?.id, boardId, newSprint = null))

    override fun moveToBoard(issueId: Long, boardId: Long): Completable =
            remoteBacklogDataSource.moveToBoard(boardId, issueId, null)

    override fun addIssueToBacklog(boardId: Long, issue: BacklogIssue): Completable =
            localBacklogDataSource.addIssueToBacklog(boardId, issue)

    override fun addIssueToBoard(boardId: Long, issue: BacklogIssue): Completable =
            localBacklogDataSource.addIssueToBoard(boardId, issue)

    override fun addIssueToSprint(sprintId: Long, issue: BacklogIssue): Completable =
            localBacklogDataSource.addIssueToSprint(sprintId, issue)

    override fun createSprint(boardId: Long, name: String): Single<Sprint> {
        // The sprint returned by the server, not the name passed in, is what gets cached and
        // emitted.
        return remoteBacklogDataSource.createSprint(boardId, name)
                .flatMap { sprint ->
                    localBacklogDataSource.addSprintToBacklog(boardId, sprint, dateTimeProvider.now())
                            .andThen(Single.just(sprint))
                }
    }

    override fun updateSprint(sprint: Sprint): Completable =
            remoteBacklogDataSource.updateSprint(sprint)
                    .flatMapCompletable {
                        // The remote result is dropped, and the caller's sprint object is what is
                        // cached.
                        localBacklogDataSource.updateSprint(sprint, dateTimeProvider.now())
                    }

    override fun startSprint(
        sprintId: Long,
        name: String,
        startDate: DateTime,
        endDate: DateTime,
        goal: String?
    ): Single<Sprint> {
        // Unlike updateSprint, this caches the sprint that the server returns.
        return remoteBacklogDataSource.startSprint(sprintId, name, startDate, endDate, goal)
                .flatMap { sprint ->
                    localBacklogDataSource.updateSprint(sprint, dateTimeProvider.now()).andThen(Single.just(sprint))
                }
    }

    /**
     * The server is ranked first; if that fails, the local order stays unchanged.
     */
    override fun rankIssue(issueId: Long, rank: Rank): Completable =
            remoteBacklogDataSource.rankIssue(issueId, rank)
                    .andThen(localBacklogDataSource.rankIssue(issueId, rank))

    override fun getCompleteSprintInfo(sprintId: Long, boardId: Long): Single<CompleteSprintInfo> =
            remoteBacklogDataSource.getCompleteSprintInfo(sprintId, boardId)

    override fun completeSprint(sprintId: Long, boardId: Long, incompleteIssuesDestination: Long): Completable =
            remoteBacklogDataSource.completeSprint(sprintId, boardId, incompleteIssuesDestination)

    /**
     * When currentSprintId is set, it wins and updateIssueFromSprint runs. Otherwise a non-null
     * newSprint moves the issue out of the backlog. When both are null, nothing is left to change
     * and the result completes at once.
     */
    private fun updateSprintForIssue(issueId: Long, currentSprintId: Long?, boardId: Long, newSprint: Long?): Completable =
            when {
                currentSprintId != null -> localBacklogDataSource.updateIssueFromSprint(boardId, currentSprintId, issueId, newSprint)
                newSprint != null       -> localBacklogDataSource.updateIssueFromBacklog(boardId, issueId, newSprint)
                else                    -> Completable.complete()
            }
}
