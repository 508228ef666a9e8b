/*
 * Loads a single issue through the Gira GraphQL client. It builds a ViewIssuesRequestQuery keyed
 * by either issue id or issue key, copies the stage switches from GiraConfig into it, and maps the
 * response's viewIssue through IssueTransformations. When the response has no data or no
 * viewIssue, the mapping lambda throws GraphQLDataException. Transition operations are not served
 * here.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.gira

import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRemoteDataSource
import com.atlassian.android.jira.core.features.issue.view.transition.Transition
import com.atlassian.android.jira.core.features.issue.view.transition.data.local.TransitionRequest
import com.atlassian.android.jira.core.gira.issue.ViewIssuesRequestQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import rx.Completable
import rx.Single

open class GiraIssueRemoteDataSource(
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient,
    private val giraConfig: GiraConfig,
    private val issueTransformations: IssueTransformations
) : IssueRemoteDataSource {

    override fun getIssue(issueId: IdOrKey.IssueIdOrKey, updateHistory: Boolean): Single<Issue> {
        val request = createRequest(issueId).build()

        // The lambda runs on the GraphQL response, so errors thrown in it surface through the
        // returned Single's mapping.
        return graphQLClient.execute(request) { response ->
            val data = response.data?.viewIssue ?: throw GraphQLDataException(response)
            issueTransformations.toAppModel(data)
        }
    }

    private fun createRequest(issueId: IdOrKey.IssueIdOrKey): ViewIssuesRequestQuery.Builder {
        // Exactly one of issueId or issueKey is set on the builder, depending on which variant the
        // caller passed.
        val baseBuilder = when (issueId) {
            is IdOrKey.IssueIdOrKey.IssueId -> {
                ViewIssuesRequestQuery.builder().issueId(issueId.id)
            }
            is IdOrKey.IssueIdOrKey.IssueKey -> {
                ViewIssuesRequestQuery.builder().issueKey(issueId.key)
            }
        }

        // Only the two stage switches are sent with the query; the field-order switch is not part
        // of this request.
        return baseBuilder
            .giraStage3(giraConfig.giraStage3)
            .giraStage4(giraConfig.giraStage4)
    }

    override fun transitionIssue(issueId: Long, request: TransitionRequest): Completable {
        // Throws as soon as it is called, before any Completable is returned, so callers see a
        // synchronous exception rather than a stream error.
        throw UnsupportedOperationException("Not yet implemented")
    }

    /**
     * Like transitionIssue, throws at call time instead of returning an erroring Single.
     */
    override fun getTransitions(issueId: Long): Single<List<Transition>> {
        throw UnsupportedOperationException("Not yet implemented")
    }
}
