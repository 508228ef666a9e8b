/*
 * Runs the dashboards GraphQL query against the GIRA client and turns the response into a
 * Dashboard model with RemoteDashboardsTransformer. Any GraphQL error or a missing dashboards
 * field is raised as a GraphQLDataException.
 */
package com.atlassian.android.jira.core.features.dashboards.data.remote

import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.features.dashboards.data.Dashboard
import com.atlassian.android.jira.core.gira.GetDashboardsRequestQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import javax.inject.Inject

class RemoteGetDashboardsDataSourceImpl @Inject constructor(
    @GraphQl(GraphQlType.GIRA) private val graphQlClient: GraphQLClient,
    private val transformer: RemoteDashboardsTransformer
) : RemoteGetDashboardsDataSource {
    override suspend fun getDashboard(pageSize: Int, endCursor: String?, siteName: String): Dashboard =
        with(GetDashboardsRequestQuery(pageSize = pageSize, endCursor = Optional.presentIfNotNull(endCursor))) {
            graphQlClient.execute(this) { response ->
                if (response.hasErrors() || response.data?.dashboards == null) {
                    throw GraphQLDataException(response)
                }
                // siteName becomes the dashboard id and is passed to every node.
                transformer.toModel(response, siteName)
            }
        }
}
