/*
 * Streams a queue's issue count by emitting any locally stored count first and then the remote
 * count. The remote count is saved locally only after it has been emitted. The local read always
 * runs before any remote request.
 */
package com.atlassian.android.jira.core.features.project.domain

import com.atlassian.android.jira.core.features.project.data.QueueIssueCount
import com.atlassian.android.jira.core.features.project.data.local.LocalProjectDataSource
import com.atlassian.android.jira.core.features.project.data.remote.RemoteProjectDataSource
import javax.inject.Inject
import rx.Observable
import rx.Single

internal class GetQueueIssueCountUseCaseImpl @Inject constructor(
    private val remoteProjectDataSource: RemoteProjectDataSource,
    private val localProjectDataSource: LocalProjectDataSource
) : GetQueueIssueCountUseCase {
    override fun execute(projectKey: String, queueId: Long): Observable<QueueIssueCount> {
        // A failing local read is turned into null, so it never ends the stream. That null then
        // selects the remote-only branch.
        return localProjectDataSource.getQueueIssueCount(projectKey, queueId)
            .onErrorResumeNext(Single.just(null))
            .flatMapObservable { localQueueIssueCount ->
                if (localQueueIssueCount == null) {
                    fetchFromRemote(projectKey, queueId)
                } else {
                    // Subscribers see at most two values, cached then fresh. A remote failure or a
                    // failed save arrives as an error after the cached value.
                    Observable.just(localQueueIssueCount)
                        .concatWith(fetchFromRemote(projectKey, queueId))
                }
            }
    }

    /**
     * Fetches the issue count for the requested queue from the remote location and persists it locally.
     */
    private fun fetchFromRemote(projectKey: String, queueId: Long) =
        remoteProjectDataSource.getQueueIssueCount(projectKey, queueId)
            .flatMapObservable { remoteIssueCount -> Observable.just(remoteIssueCount).concatWith(localProjectDataSource.saveQueueIssueCount(projectKey, queueId, remoteIssueCount).toObservable()) }
}
