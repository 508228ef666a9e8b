/*
 * Entry point through which callers ask for pages of recent-issue activities as a flow, with an
 * optional forced refresh.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues

import com.atlassian.android.jira.core.features.home.domain.Activities
import com.atlassian.android.jira.core.features.home.domain.PageMetaData
import kotlinx.coroutines.flow.Flow

interface GetRecentIssuesUseCase {
    fun getRecentIssues(pageMetaData: PageMetaData, isRefresh: Boolean): Flow<Activities>
}
