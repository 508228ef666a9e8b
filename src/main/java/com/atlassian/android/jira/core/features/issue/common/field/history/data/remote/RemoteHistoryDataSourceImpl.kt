/*
 * Fetches one page of an issue's change history over the GraphQL client and turns the response
 * into a HistoryResult. getHistory builds the query from the issue id and paging values, and the
 * response callback rejects errors or missing data by throwing. It then maps the creation info and
 * history items through GraphQlHistoryTransformer. The result is stamped with the current time
 * from DateTimeProvider. The work is wrapped in an rx Single on the Unconfined dispatcher, so it
 * starts on whichever thread subscribes.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.remote

import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryResult
import com.atlassian.android.jira.core.gira.ViewIssuesHistoryRequestQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.apollographql.apollo3.api.Optional
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import rx.Single

class RemoteHistoryDataSourceImpl @Inject constructor(
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient,
    private val graphQlTransformer: GraphQlHistoryTransformer,
    private val dateTimeProvider: DateTimeProvider
) : RemoteHistoryDataSource {

    override fun getHistory(
        issueId: Long,
        startAt: Int,
        maxResults: Int
    ): Single<HistoryResult> {

        // Every argument is sent as present; startAt is widened to Long because the query takes it
        // as Long.
        val request = ViewIssuesHistoryRequestQuery(
            issueID = Optional.present(issueId),
            startAt = Optional.present(startAt.toLong()),
            maxResults = Optional.present(maxResults)
        )

        return rxSingle(Dispatchers.Unconfined) { graphQLClient.execute(request) { response ->
            when {
                // A response carrying errors, or one with no data, ends the Single with
                // GraphQLDataException before any mapping runs.
                response.hasErrors() || response.data == null -> throw GraphQLDataException(response)
            }
            val data = response.data
            // A missing issue or missing history fails the Single with IllegalArgumentException
            // instead of yielding an empty result.
            val issue = data?.viewIssue ?: throw IllegalArgumentException("issue can't be null")
            val history = issue.history ?: throw IllegalArgumentException("history can't be null")
            // Creation info is optional: when absent, the result carries null for it.
            val creationInfo = issue.creationInfo?.let {
                with(graphQlTransformer) { it.toModel() }
            }

            // Takes the value of history.isLast as is, falling back to true when the server leaves
            // it null.
            val hasNext = history.isLast ?: true
            // Each item is mapped with the issue id taken from the response, not from the issueId
            // argument.
            val items = with(graphQlTransformer) { history.toAppModel(issue.issueId) }

            HistoryResult(
                hasNext,
                creationInfo,
                items,
                dateTimeProvider.now()
            )
        } }
    }
}
