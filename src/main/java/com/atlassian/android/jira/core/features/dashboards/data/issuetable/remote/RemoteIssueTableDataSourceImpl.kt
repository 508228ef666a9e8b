package com.atlassian.android.jira.core.features.dashboards.data.issuetable.remote

import com.apollographql.apollo.api.Response
import com.atlassian.android.jira.core.base.di.qualifier.graphql.GraphQl
import com.atlassian.android.jira.core.base.di.qualifier.graphql.GraphQlType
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
        endCursor: String,
        moduleId: String,
        moduleType: DashboardItemType,
        params: InputIssueTableParams,
        siteName: String?
    ): DashboardIssueTable {
        val query = GetIssueTableRequestQuery.builder()
            .pageSize(pageSize)
            .endCursor(endCursor)
            .moduleId(moduleId)
            .moduleType(moduleType)
            .params(params)
            .build()

        // The model is keyed by siteName and moduleId joined with no separator, e.g. "site" and
        // "12" give "site12". A null siteName is written by Kotlin's String?.plus as the text
        // "null", so the key becomes "null12".
        return graphQlClient.executeWithCoroutines(
            query = query,
            transform = { response: Response<GetIssueTableRequestQuery.Data> ->
                val data = response.data
                val issueTable = data?.issueTable

                if (response.hasErrors() || data == null || issueTable == null) {
                    // Any GraphQL error is thrown even when data came back, so a partial result
                    // never reaches the transformer.
                    throw GraphQLDataException(response = response)
                }

                transformer.toModel(issueTable, siteName + moduleId, params.fieldKeys())
            }
        )
    }
}
