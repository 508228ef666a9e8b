/*
 * Repository contract for recent-issue activities: a page request and a refresh flag produce a
 * flow of Activities values.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues

import com.atlassian.android.jira.core.features.home.domain.Activities
import com.atlassian.android.jira.core.features.home.domain.PageMetaData
import kotlinx.coroutines.flow.Flow

interface HomeRecentIssuesRepository {
    fun getRecentIssues(pageMetaData: PageMetaData, isRefresh: Boolean): Flow<Activities>
}
