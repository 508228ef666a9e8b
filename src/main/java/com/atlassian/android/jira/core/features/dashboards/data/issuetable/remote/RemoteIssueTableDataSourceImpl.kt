/*
 * Fetches one page of an issue-table gadget through the GIRA GraphQL client and turns it into a
 * domain model. getIssueTable builds a GetIssueTableRequestQuery from its arguments and passes it
 * to the client together with a transform lambda. The lambda throws GraphQLDataException when the
 * response is unusable. Otherwise it maps the issueTable node with RemoteIssueTableTransformer,
 * whose extension functions are brought into scope with with().
 */
package com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.features.dashboards.data.issuetable.DashboardIssueTable
import com.atlassian.android.jira.core.gira.GetIssueTableRequestQuery
import com.atlassian.android.jira.core.gira.type.DashboardItemType
import com.atlassian.android.jira.core.gira.type.InputIssueTableParams
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import javax.inject.Inject

class RemoteIssueTableDataSourceImpl @Inject constructor(
    @GraphQl(GraphQlType.GIRA)
    private val graphQlClient: GraphQLClient,
    private val transformer: RemoteIssueTableTransformer
) : RemoteIssueTableDataSource {

    override suspend fun getIssueTable(
        pageSize: Int,
        endCursor: String?,
        moduleId: String,
        moduleType: DashboardItemType,
        params: InputIssueTableParams,
        siteName: String?
    ): DashboardIssueTable {
        // endCursor uses presentIfNotNull, so a null cursor leaves the variable absent instead of
        // sending an explicit null. moduleId, moduleType and params are always marked present.
        val query = GetIssueTableRequestQuery(
            pageSize = pageSize,
            endCursor = Optional.presentIfNotNull(endCursor),
            moduleId = Optional.present(moduleId),
            moduleType = Optional.present(moduleType),
            params = Optional.present(params)
        )

        // The model is keyed by siteName followed by moduleId. It receives the field keys from
        // params, or null when those are absent.
        return graphQlClient.execute(
            query = query,
            transform = { response: ApolloResponse<GetIssueTableRequestQuery.Data> ->
                val data = response.data
                val issueTable = data?.issueTable

                if (response.hasErrors() || data == null || issueTable == null) {
                    // Any GraphQL error fails the whole call, even if partial data arrived. A
                    // missing data or issueTable node fails it too.
                    throw GraphQLDataException(response = response)
                }

                with(transformer) { issueTable.toModel(siteName + moduleId, params.fieldKeys.getOrNull()) }
            }
        )
    }
}
