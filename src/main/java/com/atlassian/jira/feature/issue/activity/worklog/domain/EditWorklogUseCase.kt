/*
 * Suspends on the repository's edit of a worklog, then refreshes the issue by id and returns the
 * refreshed issue paired with the worklog the repository gave back.
 */
package com.atlassian.jira.feature.issue.activity.worklog.domain

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogRepository
import com.atlassian.android.jira.core.features.issue.common.usecase.RefreshIssue
import com.atlassian.kotlinx.coroutines.rx1.await
import javax.inject.Inject

/**
 * Changes a worklog of the issue and reads the issue again, since its time tracking changes with it.
 */
class EditWorklogUseCase @Inject constructor(
    private val worklogRepository: WorklogRepository,
    private val refreshIssue: RefreshIssue
) {
    suspend fun execute(issueId: Long, worklogItem: WorklogItem, params: WorklogEditParams): Pair<Issue, WorklogItem> {
        // Awaited before the refresh starts, so the refreshed issue already holds the edit; a
        // failed edit throws here and no refresh is made.
        val worklog = worklogRepository.edit(worklogItem, params).await()
        return refreshIssue.execute(issueId) to worklog
    }
}
