/*
 * Fetches an issue's parent and child hierarchy from the GraphQL gateway, turns the response into
 * the domain model and records an analytics event for each success or failure. get wraps the
 * network call, and getNaga builds the query from an issue ARI made with the account's cloud id.
 * The injected transformer then converts the unwrapped response data.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.remote

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.agql.graphql.JiraMobileGetIssueHierarchyNAGAQuery
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchIssueHierarchy
import com.atlassian.android.jira.core.features.issue.common.data.remote.trackFetchIssueHierarchyFailed
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueHierarchyInfo
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.graphql.unwrapNonNullGraphQLResponseData
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import com.atlassian.mobilekit.ari.Ari
import javax.inject.Inject

internal class RemoteIssueHierarchyDataSource @Inject constructor(
    @GraphQl(GraphQlType.ATLASSIAN)
    private val aggClient: GraphQLClient,
    private val account: Account,
    private val transformer: RemoteIssueHierarchyTransformer = RemoteIssueHierarchyTransformer(),
    private val analytics: JiraUserEventTracker
) {

    /**
     * A failure that passes the nonFatalOrThrow check is tracked as a failure event, then
     * getOrThrow rethrows that same exception to the caller; no fallback value is returned.
     */
    suspend fun get(issueId: Long): IssueHierarchyInfo {
        // Fatal throwables are rethrown at once; other failures are tracked before being rethrown
        val result = try {
            Result.success(getNaga(issueId))
        } catch (e: Throwable) {
            Result.failure(e.nonFatalOrThrow())
        }
        return result
            .onSuccess { analytics.trackFetchIssueHierarchy() }
            .onFailure { analytics.trackFetchIssueHierarchyFailed(it) }
            .getOrThrow()
    }

    /**
     * The response goes through unwrapNonNullGraphQLResponseData, with a null data field as its
     * check, before the transformer maps it.
     */
    private suspend fun getNaga(issueId: Long): IssueHierarchyInfo = aggClient
        .execute(JiraMobileGetIssueHierarchyNAGAQuery(IdOrKey.IssueIdOrKey.IssueId(issueId).toAri(account.cloudId).toString())) { response ->
            val data = response.unwrapNonNullGraphQLResponseData { it.data == null }
            transformer.toModel(data)
        }

    /**
     * The numeric issue id becomes the resource id, so issue 10042 on the account's cloud gives an
     * "issue" ARI owned by "jira" with resourceId "10042".
     */
    private fun IdOrKey.IssueIdOrKey.IssueId.toAri(cloudId: String): Ari = Ari(
        resourceOwner = "jira",
        cloudId = cloudId,
        resourceType = "issue",
        resourceId = id.toString()
    )
}
