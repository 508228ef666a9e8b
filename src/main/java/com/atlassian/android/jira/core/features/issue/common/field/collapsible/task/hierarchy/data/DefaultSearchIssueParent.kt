/*
 * Searches one project for issues of the given parent issue types and maps each hit to
 * IssueParentHierarchySearchInfo. A JQL filter sorted by summary is built, a summary prefix clause
 * is added for a non-blank query, and the first MAX_RESULTS issues with SEARCH_FIELDS are
 * requested.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.android.jira.core.features.search.data.SearchRemoteDataSource
import rx.Single

class DefaultSearchIssueParent(
    private val issueClient: SearchRemoteDataSource
) : SearchIssueParent {

    override fun execute(
        query: String,
        projectId: Long,
        parentIssueTypeIds: List<Long>
    ): Single<List<IssueParentHierarchySearchInfo>> {
        // The ids are joined with commas, so [10, 20] becomes "issuetype in (10,20)".
        val jql =
            "project IN ($projectId) AND issuetype in (${parentIssueTypeIds.joinToString(",")}) order by summary ASC"

        // Escape backslashes and quotes so the query stays inside the JQL string literal
        val escapedQuery = query.replace("\\", "\\\\").replace("\"", "\\\"")

        // The trailing * makes this a prefix match on summary. A blank or whitespace-only query
        // skips the clause and lists every candidate parent.
        val jqls = if (query.isNotBlank()) {
            "summary ~ \"$escapedQuery*\" AND $jql"
        } else {
            jql
        }

        return issueClient.search(
            allowRedirection = true,
            jql = jqls,
            startAt = 0,
            maxResults = MAX_RESULTS,
            fields = SEARCH_FIELDS,
            expand = emptyList()
        ).map { searchResult ->
            searchResult.issues.map { it.toIssueHierarchySearchInfo() }
        }
    }
}
