/*
 * Remote issue search taking a JQL string, optional paging, and field and expand lists; one
 * overload chooses whether to use the mobile API, the other whether to validate the query.
 */
package com.atlassian.android.jira.core.features.search.data

import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchResult
import rx.Single

interface SearchRemoteDataSource {
    fun search(
        withMobileApi: Boolean,
        jql: String,
        startAt: Int?,
        maxResults: Int?,
        fields: List<String>,
        expand: List<String>
    ): Single<RestIssueSearchResult>

    fun search(
        jql: String,
        startAt: Int?,
        maxResults: Int?,
        validateQuery: Boolean?,
        fields: List<String>,
        expand: List<String>
    ): Single<RestIssueSearchResult>
}
