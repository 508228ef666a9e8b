/*
 * Fulfils the recent-issues use case by passing every call straight to the repository, adding no
 * caching, mapping or error handling of its own.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues

import com.atlassian.android.jira.core.features.home.domain.PageMetaData
import javax.inject.Inject

class GetRecentIssuesUseCaseImpl @Inject constructor(
    val repository: HomeRecentIssuesRepository
) : GetRecentIssuesUseCase {
    override fun getRecentIssues(pageMetaData: PageMetaData, isRefresh: Boolean) =
        repository.getRecentIssues(pageMetaData, isRefresh)
}
