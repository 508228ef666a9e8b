/*
 * Loads worklog pages through the GIRA GraphQL client and passes time tracking and worklog add,
 * update and delete calls to the REST RemoteWorklogStore. getWorklogs runs the GraphQL query in a
 * coroutine bridged to an RxJava 1 Single. It converts error responses into exceptions, maps nodes
 * with GraphQlWorklogTransformer, and stamps the result with the current time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote

import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.internal.data.local.datetime.DateTimeProvider
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogEditParams
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogResult
import com.atlassian.android.jira.core.gira.ViewIssuesWorklogsRequestQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.apollographql.apollo3.api.Optional
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import rx.Single

class RemoteWorklogDataSourceImpl @Inject constructor(
    private val restApi: RemoteWorklogStore,
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient,
    private val graphQlTransformer: GraphQlWorklogTransformer,
    private val dateTimeProvider: DateTimeProvider
) : RemoteWorklogDataSource {

    override fun getWorklogs(issueId: Long, startAt: Int, maxResults: Int): Single<WorklogResult> {
        // startAt is widened to Long for the query, while maxResults stays an Int.
        val query = ViewIssuesWorklogsRequestQuery(
            issueId = Optional.present(issueId),
            startAt = Optional.present(startAt.toLong()),
            maxResults = Optional.present(maxResults)
        )

        // Unconfined starts the coroutine on the subscribing thread without dispatching it
        // elsewhere.
        return rxSingle(Dispatchers.Unconfined) { graphQLClient.execute(query) { response ->
            if (response.hasErrors() || response.data == null) {
                // Any GraphQL error fails the Single, even when partial data came back with it.
                throw GraphQLDataException(response)
            }
            // A missing issue or missing worklogs fails with an IllegalArgumentException carrying
            // these messages.
            val item = requireNotNull(response.data?.viewIssue) { "issue can't be null" }
            val worklog = requireNotNull(item.worklogs) { "worklogs can't be null" }

            // totalCount is the server's total across all pages, not the size of this page.
            // receivedDate is the local fetch time, which the local save copies into the count
            // row.
            WorklogResult(
                worklog.totalCount,
                with(graphQlTransformer) { worklog.toAppModel() },
                receivedDate = dateTimeProvider.now()
            )
        } }
    }

    /**
     * This and the methods below are direct REST calls; their responses are deserialized by the
     * REST layer, not by GraphQlWorklogTransformer.
     */
    override fun getTimeTrackingStream(issueId: Long) = restApi.getTimeTrackingStream(issueId)

    override fun addWorklogItem(issueId: Long, params: WorklogEditParams) =
        restApi.addWorklogItem(issueId, params)

    override fun deleteWorklogItem(issueId: Long, worklogId: Long) =
        restApi.deleteWorklogItem(issueId, worklogId)

    override fun updateWorklogItem(issueId: Long, worklogId: Long, params: WorklogEditParams)
        : Single<WorklogItem> = restApi.updateWorklogItem(issueId, worklogId, params)
}
