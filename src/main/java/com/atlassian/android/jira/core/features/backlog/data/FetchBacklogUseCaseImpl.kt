/*
 * Serves a board's backlog from local storage and refreshes it from the repository's remote fetch
 * in three cases: when forced, when the stored copy is over five minutes old, or when nothing is
 * stored yet. Every emitted backlog is read back from storage, so fetched data reaches callers
 * only after the repository has saved it.
 */
package com.atlassian.android.jira.core.features.backlog.data

import androidx.room.EmptyResultSetException

import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import org.joda.time.Duration

import rx.Observable
import rx.Single

class FetchBacklogUseCaseImpl @Inject constructor(
    private val repository: BacklogRepository,
    private val dateTimeProvider: DateTimeProvider,
) : FetchBacklogUseCase {
    private val expiry = TimeUnit.MINUTES.toMillis(5)

    /**
     * A copy is stale when strictly more than 300000 ms have passed since receivedDate; one
     * received 6 minutes ago gives 360000 > 300000, while one exactly 5 minutes old still counts
     * as fresh.
     */
    private fun Backlog.isExpired(): Boolean =
        Duration(receivedDate.millis, dateTimeProvider.currentTimeMillis()).millis > expiry

    override fun execute(boardId: Long, forceRefresh: Boolean): Observable<Backlog> = if (forceRefresh) {
        fetchBacklog(boardId).toObservable()
    } else {
        // A missing row makes Room raise EmptyResultSetException, which falls back to a fetch; any
        // other error passes through unchanged.
        repository.getBacklog(boardId)
            .flatMapObservable { backlog ->
                if (backlog.isExpired())
                    // The stale copy is emitted first for a quick display, then the refreshed
                    // backlog follows.
                    Single.just(backlog).concatWith(fetchBacklog(boardId))
                else
                    Observable.just(backlog)
            }
            .onErrorResumeNext { error ->
                if (error is EmptyResultSetException) fetchBacklog(boardId).toObservable()
                else Observable.error(error)
            }
    }

    /**
     * andThen reads storage only after the remote fetch completes, so a failed fetch ends the
     * stream with its error.
     */
    private fun fetchBacklog(boardId: Long): Single<Backlog> =
        repository.fetchBacklog(boardId).andThen(repository.getBacklog(boardId))
}
