/*
 * Contract for getting the home tab's recent issues as a flow of Activities for the given page
 * metadata and refresh flag.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues

import com.atlassian.android.jira.core.features.home.tab.domain.Activities
import com.atlassian.android.jira.core.features.home.tab.presentation.PageMetaData
import kotlinx.coroutines.flow.Flow

interface GetRecentIssuesUseCase {
    fun getRecentIssues(pageMetaData: PageMetaData, isRefresh: Boolean): Flow<Activities>
}
