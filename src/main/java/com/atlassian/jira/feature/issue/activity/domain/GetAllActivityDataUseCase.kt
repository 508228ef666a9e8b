/*
 * Builds every page by fetching each source from its start up to offset plus page size, merging
 * the three lists, sorting them by entry time and cutting out the wanted window, so each later
 * page fetches all earlier entries again. The returned cursor is passed back as after on the next
 * call.
 */
package com.atlassian.jira.feature.issue.activity.domain

import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryRepository
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepository
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogRepository
import com.atlassian.jira.feature.issue.view.screen.data.ActivitySortOrder
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject

/**
 * Reads a page of the issue's activity stream: its comments, worklogs and history merged into one
 * list in the asked order. The cursor is the number of entries already read.
 */
internal class GetAllActivityDataUseCase @Inject constructor(
    private val commentRepository: CommentRepository,
    private val worklogRepository: WorklogRepository,
    private val historyRepository: HistoryRepository
) {

    suspend fun execute(issueId: Long, after: String?, order: ActivitySortOrder, pageSize: Int = PAGE_SIZE): AllActivityResult {
        // A missing or non-numeric cursor starts at entry 0.
        val offset = after?.toIntOrNull() ?: 0
        val wanted = offset + pageSize

        // Each source starts at 0 and asks for wanted items, since after merging any one source
        // may fill the whole window; offset 20 with page size 20 asks each for 40.
        val comments = commentRepository.getNextCommentPage(issueId, 0, wanted).data
        val worklogs = worklogRepository.getNextWorklogPage(issueId, 0, wanted).await().data
        val history = historyRepository.getNextHistoryPage(issueId, 0, wanted).await().data

        val all = comments.returnedComments.map { AllActivityItem.AllActivityCommentItem(it) } +
            worklogs.returnedWorklogs.map { AllActivityItem.AllActivityWorkLogItem(it) } +
            history.returnedHistoryItems.orEmpty().map { AllActivityItem.AllActivityHistoryItem(it) }

        val sorted = when (order) {
            ActivitySortOrder.OLDEST_FIRST -> all.sortedBy { it.timestamp }
            ActivitySortOrder.NEWEST_FIRST -> all.sortedByDescending { it.timestamp }
        }
        // With 45 merged entries, offset 40 and page size 20, the page holds the last 5.
        val page = sorted.drop(offset).take(pageSize)

        // More remains when the merged list runs past this page or any source reports more entries
        // than it returned.
        val hasMore = sorted.size > offset + page.size ||
            comments.totalComments > comments.returnedComments.size ||
            worklogs.totalWorklogs > worklogs.returnedWorklogs.size ||
            !history.isLast
        // An empty page always ends the stream, even when hasMore is true, so the cursor never
        // repeats the same offset.
        return AllActivityResult(
            items = page,
            endCursor = if (hasMore && page.isNotEmpty()) (offset + page.size).toString() else null
        )
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
