/*
 * Adds a worklog through the repository, then reads the issue again, and returns both so the
 * caller can show the new entry and the issue's updated state together.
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
 * Logs work on the issue and reads the issue again, since its time tracking changes with it.
 */
class AddWorklogUseCase @Inject constructor(
    private val worklogRepository: WorklogRepository,
    private val refreshIssue: RefreshIssue
) {
    suspend fun execute(issueId: Long, params: WorklogEditParams): Pair<WorklogItem, Issue> {
        // The issue is read only after the add completes; if the add throws, no refresh runs and
        // the error reaches the caller.
        val worklog = worklogRepository.add(issueId, params).await()
        return worklog to refreshIssue.execute(issueId)
    }
}
