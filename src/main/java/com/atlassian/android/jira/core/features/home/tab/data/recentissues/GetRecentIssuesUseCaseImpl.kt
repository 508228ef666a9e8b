/*
 * Implements the recent-issues use case by returning the repository's flow unchanged, passing page
 * metadata and the refresh flag straight through with no mapping, caching or error handling of its
 * own.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues

import com.atlassian.android.jira.core.features.home.tab.domain.Activities
import com.atlassian.android.jira.core.features.home.tab.presentation.PageMetaData
import kotlinx.coroutines.flow.Flow

class GetRecentIssuesUseCaseImpl(
    val repository: HomeRecentIssuesRepository
) : GetRecentIssuesUseCase {
    override fun getRecentIssues(
        pageMetaData: PageMetaData,
        isRefresh: Boolean
    ): Flow<Activities> = repository.getRecentIssues(pageMetaData, isRefresh)
}
