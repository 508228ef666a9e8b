/*
 * Serves an issue's secondary content (comments, worklog, history, remote links and pinned fields)
 * as a flow of expirable results, fetched remotely in one call and cached across five local data
 * sources. getSecondaryContent hands flowSource a remote loader plus a cache whose read merges the
 * five local sources and whose write splits a remote result back into them. Both cache functions
 * run their per-source work concurrently inside coroutineScope, so a failure in one cancels its
 * siblings. The merged read takes its receivedDate from the oldest part.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.local.PinnedFieldsLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.local.RemoteLinksLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.gira.createEmptyRemoteLinks
import com.atlassian.android.jira.core.features.issue.common.data.remote.gira.SecondaryGiraRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentResult
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSource
import com.atlassian.android.jira.core.presentation.utils.DateTimeProvider
import com.atlassian.jira.feature.issue.activity.history.data.local.HistoryLocalDataSource
import com.atlassian.jira.feature.issue.activity.worklog.data.local.WorklogLocalDataSource
import com.atlassian.jira.infrastructure.data.cache.ExpirableFlowSource
import com.atlassian.android.jira.core.common.internal.data.ExpirableResult
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.common.internal.data.ResultType
import com.atlassian.android.jira.core.common.internal.data.asStaleOrFound
import com.atlassian.jira.infrastructure.data.cache.flowSource
import com.atlassian.jira.infrastructure.data.cache.streamData
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime
import org.joda.time.Instant

class SecondaryIssueContentRepositoryImpl @Inject constructor(
    private val commentLocalDataSource: CommentLocalDataSource,
    private val worklogLocalDataSource: WorklogLocalDataSource,
    private val historyLocalDataSource: HistoryLocalDataSource,
    private val remoteLinksLocalDataSource: RemoteLinksLocalDataSource,
    private val pinnedFieldsLocalDataSource: PinnedFieldsLocalDataSource,

    private val secondaryGiraRemoteDataSource: SecondaryGiraRemoteDataSource,
    private val dateTimeProvider: DateTimeProvider
) : SecondaryIssueContentRepository {

    /**
     * source is passed unchanged to flowSource, which decides how the remote loader and the cache
     * below are consulted; the caller only collects the resulting stream.
     */
    override fun getSecondaryContent(
        issueId: Long,
        projectId: String,
        source: ResultSource
    ): Flow<ExpirableResult<SecondaryContentResult>> {
        val flowSource = flowSource(
            source = source,
            remote = {
                secondaryGiraRemoteDataSource
                    .getSecondaryContent(issueId, projectId, INITIAL_PAGE_SIZE)
                    .map {
                        // The remote result is stamped REMOTE with the current time;
                        // saveSecondaryResult later reuses this timestamp as the cached date for
                        // worklog and history.
                        ExpirableResult(
                            data = it,
                            resultType = ResultType.REMOTE,
                            timestamp = dateTimeProvider.currentTimeMillis()
                        )
                    }.await()
            },
            cache = ExpirableFlowSource.Cache(
                read = { combineSecondaryResultData(issueId, projectId) },
                write = { saveSecondaryResult(issueId, projectId, it) }
            )
        )

        return flowSource.streamData()
    }

    private suspend fun combineSecondaryResultData(
        issueId: Long,
        projectId: String
    ) = coroutineScope {
        // Comments are read with 0 and the same INITIAL_PAGE_SIZE sent to the remote, so the
        // cached first page matches the size of the fetched one.
        val _comments = async { commentLocalDataSource.getComments(issueId, 0, INITIAL_PAGE_SIZE) }
        val _worklog = async { worklogLocalDataSource.getWorklogResult(issueId) }
        val _history = async { historyLocalDataSource.getHistory(issueId) }
        val _links = async { remoteLinksLocalDataSource.getRemoteLinks(issueId) }
        val _pinnedFields = async { pinnedFieldsLocalDataSource.getPinnedFields(projectId) }

        // When the data is not in the local storage, an empty object is returned, which can be handled by the view model
        val commentResult = _comments.await().value?.data ?: CommentResult(0, emptyList(), DateTime(Instant.EPOCH))
        // Worklog gets no empty default and stays nullable into SecondaryContentResult; history
        // has no fallback and its data is taken directly.
        val worklogResult = _worklog.await().value
        val historyResult = _history.await().data
        val remoteLink = _links.await().value ?: createEmptyRemoteLinks()
        // Missing pinned fields are dated now, while missing comments are dated at the epoch, so
        // only the comments fallback pulls the combined date down: with no cached comments the
        // merged receivedDate becomes the epoch.
        val pinnedFields = _pinnedFields.await().value ?: PinnedFields(emptyList(), DateTime.now())

        // The combined date is the earliest non-null part date, with a null worklog skipped; for
        // example, comments at 10:00, history at 09:00 and links at 11:00 give 09:00, so the whole
        // result ages with its least fresh part.
        val timestamp = sequenceOf(
            commentResult.receivedDate,
            worklogResult?.receivedDate,
            historyResult.receivedDate,
            remoteLink.receivedDate,
            pinnedFields.receivedDate
        )
            .filterNotNull()
            .min()

        val secondaryContentResult = SecondaryContentResult(
            commentResult = commentResult,
            worklogResult = worklogResult,
            historyResult = historyResult,
            remoteLink = remoteLink,
            pinnedFields = pinnedFields,
            receivedDate = timestamp
        )

        // Wrapped with the default result type and passed through asStaleOrFound, which makes the
        // stale-or-found decision from the combined data.
        ExpirableResult(secondaryContentResult).asStaleOrFound()
    }

    private suspend fun saveSecondaryResult(
        issueId: Long,
        projectId: String,
        contentResult: ExpirableResult<SecondaryContentResult>
    ) = coroutineScope {
        // The five writes run in parallel; awaitAll suspends until every one finishes and rethrows
        // the first failure.
        listOf(
            async { commentLocalDataSource.saveComments(issueId, contentResult.data.commentResult) },
            async {
                // Worklog is written only when the result has one; its receivedDate is replaced by
                // the result's timestamp, so the cached worklog is dated by fetch time.
                contentResult.data.worklogResult?.run {
                    val worklogResult = copy(
                        receivedDate = DateTime(contentResult.timestamp)
                    )
                    worklogLocalDataSource.saveWorklogResult(issueId, worklogResult)
                }
            },
            async {
                // History is cached with the incoming result's type and timestamp rather than a
                // date of its own.
                val historyResult = ExpirableResult(
                    data = contentResult.data.historyResult,
                    resultType = contentResult.resultType,
                    timestamp = contentResult.timestamp
                )
                historyLocalDataSource.saveHistory(issueId, historyResult)
            },
            async {
                // Remote links and pinned fields keep their own receivedDate instead of the result
                // timestamp, so their cached dates come from the content itself.
                val remoteLinks = RemoteLinks(
                    contentResult.data.remoteLink.confluencePages,
                    contentResult.data.remoteLink.webLinks,
                    contentResult.data.remoteLink.isLinkingEnabled,
                    contentResult.data.remoteLink.receivedDate
                )
                remoteLinksLocalDataSource.writeRemoteLinks(issueId, remoteLinks)
            },
            async {
                val pinnedFields = PinnedFields(
                    contentResult.data.pinnedFields.keys,
                    contentResult.data.pinnedFields.receivedDate
                )
                pinnedFieldsLocalDataSource.writePinnedFields(projectId, pinnedFields)
            }
        ).awaitAll()
    }

    companion object {
        /**
         * Page size shared by the remote request and the local comment read.
         */
        private const val INITIAL_PAGE_SIZE = 5
    }
}
