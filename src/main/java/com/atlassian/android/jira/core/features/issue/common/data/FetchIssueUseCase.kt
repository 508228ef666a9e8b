/*
 * Gives a lookup that yields only the issue itself, unwrapping each result the issue provider
 * emits for the given id or key.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.common.model.utils.ResultSource

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class FetchIssueUseCase @Inject constructor(
    private val issueProvider: IssueProvider
) {
    /**
     * By default it reads the cache and goes to the network only if the entry has expired, and it
     * leaves history untouched.
     */
    fun execute(
        issueIdOrKey: IdOrKey.IssueIdOrKey,
        source: ResultSource = ResultSource.CACHE_THEN_NETWORK_IF_EXPIRED,
        updateHistory: Boolean = false
    ): Flow<Issue> = issueProvider.getIssue(
        issueIdOrKey,
        source,
        updateHistory
    ).map { it.data }
}
