package com.atlassian.jira.feature.issue.remotedatasource.search.data

import com.atlassian.jira.feature.issue.common.field.hierarchy.IssueParentHierarchySearchInfo
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchRequest
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchRequestV3
import com.atlassian.jira.feature.issue.search.data.IssueSearchResult

/**
 * Issue searches against the site: parent candidates for an issue or for a new issue of a type,
 * summary searches, JQL searches paged by offset or by token, and result counts.
 */
interface SearchRemoteDataSource {

    suspend fun searchForParentIssues(searchTerm: String?, issueKey: String): List<IssueParentHierarchySearchInfo>

    suspend fun searchForParentIssues(
        searchTerm: String?,
        projectId: Long,
        issueTypeId: Long
    ): List<IssueParentHierarchySearchInfo>

    /**
     * Searches issue summaries for [query], through the mobile search when [useNewRestSearch] is
     * set; [nextPageToken] pages the token-paged fallback.
     */
    suspend fun search(
        useNewRestSearch: Boolean,
        query: String?,
        start: Int?,
        max: Int?,
        fieldList: List<String>,
        expand: List<String>,
        nextPageToken: String? = null,
    ): IssueSearchResult

    suspend fun searchForCount(issueCountRequest: String?): Int

    suspend fun search(request: RestIssueSearchRequest?): IssueSearchResult

    suspend fun searchForCountV2(issueCountRequest: String?): Int?

    suspend fun searchV2(request: RestIssueSearchRequestV3?): IssueSearchResult
}
