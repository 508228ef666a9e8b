/*
 * Fetches a page of recent-issue activities through the GraphQL client, picking the v3 query or
 * the older query from the RecentWorkV3Config flag. Each path builds its query from the page size,
 * the cursor and the current site's cloud id. Each one fails with GraphQLDataException on any
 * error or missing data. It then hands the response to its own transformer.
 */
package com.atlassian.android.jira.core.features.home.data.recentissues.remote

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivitiesQuery
import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivityQuery
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.home.domain.Activities
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import javax.inject.Inject

/**
 * Graph QL data source for fetching recent issue activities
 */
class RemoteRecentIssuesDataSourceImpl @Inject constructor(
    @GraphQl(GraphQlType.ATLASSIAN) private val graphQLClient: GraphQLClient,
    private val siteProvider: SiteProvider,
    private val transformer: RestRecentIssuesTransformer,
    private val v3Transformer: RestRecentIssuesTransformerV3,
    private val recentWorkV3Config: RecentWorkV3Config
) : RemoteRecentIssuesDataSource {

    override suspend fun fetchRecentIssues(pageSize: Int, endCursor: String?): Activities {
        // Both paths return the same Activities type, so callers cannot tell which query ran.
        return if (recentWorkV3Config.isApiEnabled) recentIssuesV3Api(pageSize, endCursor) else recentIssuesApi(pageSize, endCursor)
    }

    private suspend fun recentIssuesApi(pageSize: Int, endCursor: String?): Activities {
        val request = Jira_MobileGetActivitiesQuery(
            pageSize = pageSize,
            endCursor = Optional.presentIfNotNull(endCursor),
            cloudId = siteProvider.site.cloudId
        )

        return graphQLClient.execute(request) { response ->
            if (response.hasErrors() || response.data == null) {
                throw GraphQLDataException(response)
            }

            with(transformer) { response.toModel() }
        }
    }

    private suspend fun recentIssuesV3Api(pageSize: Int, endCursor: String?): Activities {
        val request = Jira_MobileGetActivityQuery(
            pageSize = pageSize,
            endCursor = endCursor.orEmpty(),
            cloudId = "${CLOUD_ID_PREFIX}${siteProvider.site.cloudId}"
        )

        return graphQLClient.execute(request, clientConfig) { response ->
            if (response.hasErrors() || response.data == null) {
                throw GraphQLDataException(response)
            }

            // The v3 response has a different shape, so it needs its own transformer.
            with(v3Transformer) { response.toModel() }
        }
    }
}

private const val CLOUD_ID_PREFIX = "ari:cloud:platform::site/"

/**
 * Adds to the call the X-ExperimentalApi: ActivityV3Api header, which the v3
 * query depends on.
 */
private val clientConfig: (ApolloCall<Jira_MobileGetActivityQuery.Data>) -> ApolloCall<Jira_MobileGetActivityQuery.Data> = {
    it.addHttpHeader("X-ExperimentalApi", "ActivityV3Api")
}
