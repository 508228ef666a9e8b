package com.atlassian.jira.feature.issue.activity.worklog.domain

import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogRepository
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject

/**
 * Reads the next page of the issue's worklogs, starting after the ones already shown.
 */
class GetWorklogItemsUseCase @Inject constructor(
    private val worklogRepository: WorklogRepository
) {
    suspend fun execute(issueId: Long, startAt: Int, maxResults: Int): List<WorklogItem> =
        worklogRepository.getNextWorklogPage(issueId, startAt, maxResults).await().data.returnedWorklogs
}
