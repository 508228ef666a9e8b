package com.atlassian.android.jira.core.features.search.data

import com.atlassian.android.jira.core.features.issue.common.data.OnIssueDeletedUseCase
import com.atlassian.jira.feature.issue.search.SearchProvider
import javax.inject.Inject

/**
 * Runs on issue deletion so that cached search results stop listing the deleted issue.
 */
internal class DeleteIssueFromSearchResultUseCase @Inject constructor(private val searchProvider: SearchProvider) : OnIssueDeletedUseCase {

    override suspend fun execute(issueId: Long) {
        searchProvider.deleteIssueFromSearchResults(issueId)
    }
}
