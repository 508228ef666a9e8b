/*
 * Reloads an issue by numeric id from the network only, bypassing any cached copy, and returns it
 * once.
 */
package com.atlassian.android.jira.core.features.issue.common.usecase

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.common.model.utils.ResultSource

import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.single

class RefreshIssue @Inject constructor(
    private val issueProvider: IssueProvider
) {

    /**
     * single() throws NoSuchElementException if the flow emits nothing and
     * IllegalArgumentException if it emits more than one value.
     */
    suspend fun execute(issueId: Long): Issue {
        return issueProvider
            .getIssue(IdOrKey.IssueIdOrKey.IssueId(issueId), ResultSource.NETWORK_ONLY, true)
            .map { it.data }
            .single()
    }
}
