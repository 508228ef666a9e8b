/*
 * Fetches one page of recent-issue activities through the GraphQL client annotated with
 * GraphQlType.ATLASSIAN, for the cloud id of the current site. It builds a
 * Jira_MobileGetActivitiesQuery, runs it with executeWithCoroutines and maps the response through
 * RestRecentIssuesTransformer.
 */
package com.atlassian.android.jira.core.features.home.tab.data.recentissues.remote

import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivitiesQuery
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.features.home.tab.domain.Activities
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException

internal class RemoteRecentIssuesDataSourceImpl(
    @GraphQl(GraphQlType.ATLASSIAN)
    private val graphQLClient: GraphQLClient,
    private val siteProvider: SiteProvider,
    val transformer: RestRecentIssuesTransformer
) : RemoteRecentIssuesDataSource {

    override suspend fun fetchRecentIssues(pageSize: Int, endCursor: String?): Activities {
        val getHomeRecentIssues = Jira_MobileGetActivitiesQuery
            .builder()
            .pageSize(pageSize)
            .endCursor(endCursor)
            .cloudId(siteProvider.site.cloudId)
            .build()

        // with(transformer) puts the transformer's toModel in scope inside the response lambda.
        return with(transformer) {
            graphQLClient.executeWithCoroutines(getHomeRecentIssues) { response ->
                if (response.hasErrors() || response.data == null) {
                    throw GraphQLDataException(response)
                } else {
                    toModel(response)
                }
            }
        }
    }
}
