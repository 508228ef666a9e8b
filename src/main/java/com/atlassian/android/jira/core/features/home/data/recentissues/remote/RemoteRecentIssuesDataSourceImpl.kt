package com.atlassian.android.jira.core.features.home.data.recentissues.remote

import com.apollographql.apollo.ApolloQueryCall
import com.apollographql.apollo.request.RequestHeaders
import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivitiesQuery
import com.atlassian.android.jira.agql.graphql.Jira_MobileGetActivityQuery
import com.atlassian.android.jira.core.base.di.qualifier.graphql.GraphQl
import com.atlassian.android.jira.core.base.di.qualifier.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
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
        // Because the flag value is cached, the chosen API stays fixed for the life of
        // recentWorkV3Config.
        return if (recentWorkV3Config.isApiEnabled) recentIssuesV3Api(pageSize, endCursor) else recentIssuesApi(pageSize, endCursor)
    }

    private suspend fun recentIssuesApi(pageSize: Int, endCursor: String?): Activities {
        val request = Jira_MobileGetActivitiesQuery.builder()
            .pageSize(pageSize)
            .endCursor(endCursor)
            .cloudId(siteProvider.site.cloudId)
            .build()

        return graphQLClient.executeWithCoroutines(request) { response ->
            if (response.hasErrors() || response.data == null) {
                throw GraphQLDataException(response)
            }

            transformer.toModel(response)
        }
    }

    private suspend fun recentIssuesV3Api(pageSize: Int, endCursor: String?): Activities {
        val request = Jira_MobileGetActivityQuery.builder()
            .pageSize(pageSize)
            .endCursor(endCursor)
            .cloudId("${CLOUD_ID_PREFIX}${siteProvider.site.cloudId}")
            .build()

        // clientConfig is applied only to the v3 call. The older query is sent without the
        // experimental header.
        return graphQLClient.executeWithCoroutines(request, clientConfig) { response ->
            if (response.hasErrors() || response.data == null) {
                throw GraphQLDataException(response)
            }

            v3Transformer.toModel(response)
        }
    }
}

private const val CLOUD_ID_PREFIX = "ari:cloud:platform::site/"

/**
 * Rebuilds the call so that it carries the X-ExperimentalApi: ActivityV3Api header, which the v3
 * query depends on.
 */
private val clientConfig: (ApolloQueryCall<Jira_MobileGetActivityQuery.Data>) -> ApolloQueryCall<Jira_MobileGetActivityQuery.Data> = {
    val modifiedCall = it.toBuilder().requestHeaders(
        RequestHeaders.Builder().addHeader("X-ExperimentalApi", "ActivityV3Api").build()
    ).build()
    modifiedCall
}
