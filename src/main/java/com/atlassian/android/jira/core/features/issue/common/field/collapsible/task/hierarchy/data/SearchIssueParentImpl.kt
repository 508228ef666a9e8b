/*
 * Searches for candidate parent issues and reports the outcome to analytics. SearchIssueParentImpl
 * picks one of two remote search calls depending on whether an issue key is given. It wraps the
 * outcome in a Result, tracks a success or failure event, then returns the list or rethrows the
 * failure.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data

import com.atlassian.jira.feature.issue.common.field.hierarchy.IssueParentHierarchySearchInfo
import com.atlassian.jira.feature.issue.remotedatasource.search.data.SearchRemoteDataSource
import com.atlassian.jira.feature.issue.remotedatasource.users.trackParentIssuesSuggestions
import com.atlassian.jira.feature.issue.remotedatasource.users.trackParentIssuesSuggestionsFailed
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject

class SearchIssueParentImpl @Inject constructor(
    private val issueClient: SearchRemoteDataSource,
    private val analytics: JiraUserEventTracker
) : SearchIssueParent {
    override suspend fun execute(
        query: String,
        issueKey: String?,
        projectId: Long,
        issueTypeId: Long,
        parentIssueTypeIds: List<Long>
    ): List<IssueParentHierarchySearchInfo> {
        // Fatal errors are rethrown, everything else becomes a failed result
        val issues: Result<List<IssueParentHierarchySearchInfo>> = try {
            Result.success(
                issueKey?.let {
                    // With a key, the search is scoped by that key alone, and projectId and
                    // issueTypeId are not passed; when issueKey is null, the project and issue
                    // type search runs instead.
                    issueClient.searchForParentIssues(query, it)
                } ?: issueClient.searchForParentIssues(
                    query,
                    projectId,
                    issueTypeId
                )
            )
        } catch (e: Throwable) {
            // A fatal error leaves here at once, so it never reaches the failure tracking below.
            Result.failure(e.nonFatalOrThrow())
        }
        return issues.onSuccess {
            analytics.trackParentIssuesSuggestions()
        }.onFailure {
            // After the failure is tracked, getOrThrow rethrows the same non-fatal exception to
            // the caller.
            analytics.trackParentIssuesSuggestionsFailed(it)
        }.getOrThrow()
    }
}
