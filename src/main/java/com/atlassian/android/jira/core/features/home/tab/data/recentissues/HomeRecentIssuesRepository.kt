/*
 * Data source contract the use case delegates to, producing a flow of Activities for page metadata
 * and a refresh flag.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues

import com.atlassian.android.jira.core.features.home.tab.domain.Activities
import com.atlassian.android.jira.core.features.home.tab.presentation.PageMetaData
import kotlinx.coroutines.flow.Flow

interface HomeRecentIssuesRepository {
    fun getRecentIssues(pageMetaData: PageMetaData, isRefresh: Boolean): Flow<Activities>
}
