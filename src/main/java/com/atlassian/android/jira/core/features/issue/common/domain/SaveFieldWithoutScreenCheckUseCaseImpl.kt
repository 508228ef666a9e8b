/*
 * Saves a single field value, then loads the issue again so callers get its state after the write.
 * The save goes through the repository and the load goes through the issue provider, in that
 * order.
 */
package com.atlassian.android.jira.core.features.issue.common.domain

import com.atlassian.android.jira.core.features.issue.common.data.IssueProviderImpl
import com.atlassian.android.jira.core.features.issue.common.data.SaveFieldWithoutScreenCheckRepo
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import javax.inject.Inject

class SaveFieldWithoutScreenCheckUseCaseImpl @Inject constructor(
    private val repo: SaveFieldWithoutScreenCheckRepo,
    private val issueProviderImpl: IssueProviderImpl
) : SaveFieldWithoutScreenCheckUseCase {

    override suspend fun saveFieldWithoutScreenCheck(fieldKey: String, value: String, issueId: Long): Issue {
        // The repository takes the issue id as a string, so the numeric id is converted here; if
        // this call throws, no reload happens.
        repo.saveFieldWithoutScreenCheck(fieldKey, value, issueId.toString())
        // Requests the issue only after the save has finished, so the returned issue is read after
        // the write.
        return issueProviderImpl.getFreshIssue(issueId)
    }
}
