/*
 * Searches groups through the REST client and converts the response with RestGroupTransformer. It
 * then records a success or failure analytics event and returns the groups or rethrows the error.
 * Catching into a Result lets analytics run before the outcome reaches the caller.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote

import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.SearchGroupsUseCase
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import com.atlassian.jira.feature.issue.remotedatasource.users.trackGroupSuggestions
import com.atlassian.jira.feature.issue.remotedatasource.users.trackGroupSuggestionsFailed
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import javax.inject.Inject

/**
 * Implementation based on the Jira REST API.
 */
class GroupsRemoteDataSource @Inject constructor(
    private val restClient: RestIssueClient,
    private val restGroupTransformer: RestGroupTransformer,
    private val analytics: JiraUserEventTracker
) : SearchGroupsUseCase {
    override suspend fun searchGroups(query: String?): List<Group> {
        // Fatal errors are rethrown, everything else becomes a failed result
        val result = try {
            Result.success(
                with(restGroupTransformer) {
                    // A null query is sent as an empty string. The toAppModel extension on the
                    // groups comes from the transformer, which the enclosing with block puts in
                    // scope.
                    restClient.searchGroups(query.orEmpty())
                        .groups
                        .toAppModel()
                }
            )
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        if (result.isSuccess) {
            analytics.trackGroupSuggestions()
        }
        result.onFailure { error ->
            analytics.trackGroupSuggestionsFailed(error)
        }

        // Rethrows the caught non-fatal error only after its failure event has been sent, so
        // callers still see the exception.
        return result.getOrThrow()
    }
}
