package com.atlassian.jira.feature.issue.search

import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.filter.bar.IssueSearchParams
import com.atlassian.jira.feature.issue.search.data.IssueSearchResult
import kotlinx.coroutines.flow.Flow
import rx.Single

/**
 * Searches issues by JQL or by the issue search's parameters, and keeps the recently viewed
 * issues.
 */
interface SearchProvider {

    /**
     * A page of the query; with loadMore the page after the ones already loaded of the same query.
     */
    fun getIssues(query: String, loadMore: Boolean): Single<IssueSearchResult>

    fun getIssues(query: String, start: Int, maxResults: Int, nextPageToken: String?): Single<IssueSearchResult>

    /**
     * The recently viewed issues, the stored ones first and then the fetched ones.
     */
    fun getLastViewedIssues(): Flow<List<Issue>>

    suspend fun getIssuesSuspend(query: IssueSearchParams, start: Int, maxResults: Int, nextPageToken: String?): IssueSearchResult

    suspend fun getIssuesSuspend(
        jqlQuery: JQLQuery,
        start: Int = 0,
        nextPageToken: String? = null,
        maxResults: Int = DEFAULT_PAGE_SIZE,
        fields: List<String>? = null,
    ): IssueSearchResult

    suspend fun deleteIssueFromSearchResults(issueId: Long)

    companion object {
        const val DEFAULT_PAGE_SIZE = 50
    }
}
