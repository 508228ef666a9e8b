package com.atlassian.jira.feature.issue.activity.worklog.domain

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.FetchIssue
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogRepository
import com.atlassian.android.jira.core.features.issue.view.IssueScreenResult
import com.atlassian.kotlinx.coroutines.rx1.awaitCompleted
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Deletes a worklog of the issue and reads the issue's screen again from the network, since its
 * time tracking and worklogs change with it.
 */
internal class DeleteWorklogUseCase @Inject constructor(
    private val worklogRepository: WorklogRepository,
    private val fetchIssue: FetchIssue
) {
    suspend fun execute(issueIdOrKey: IdOrKey.IssueIdOrKey, account: Account, worklog: WorklogItem): IssueScreenResult {
        worklogRepository.delete(worklog).awaitCompleted()
        return fetchIssue.execute(issueIdOrKey, account, ResultSource.NETWORK_ONLY, false, true).first()
    }
}
