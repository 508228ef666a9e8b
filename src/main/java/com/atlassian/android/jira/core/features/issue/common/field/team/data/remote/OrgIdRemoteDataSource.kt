/*
 * Asks a GraphQL service for the organization id of the current site, keyed by that site's cloud
 * id. It returns the id as a plain string or throws when it cannot.
 */
package com.atlassian.android.jira.core.features.issue.common.field.team.data.remote

import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.agql.graphql.MobileGetOrgIDQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import javax.inject.Inject

class OrgIdRemoteDataSource @Inject constructor(
    @GraphQl(GraphQlType.ATLASSIAN)
    private val graphQLClient: GraphQLClient,
    private val siteProvider: SiteProvider
) {

    suspend fun fetchOrgId(): String {
        // The query takes a list of cloud ids, and only the current site's id is sent;
        // Optional.Present makes sure the argument is included.
        val query = MobileGetOrgIDQuery(Optional.Present(listOf(siteProvider.getSite().cloudId)))
        return graphQLClient.execute(query) { response ->
            val orgId = response.data?.tenantContexts?.firstOrNull()?.orgId
            // Any reported error fails the call, even when an id came back. Missing data, an empty
            // tenant list or a null id also throws, with the response attached. Only the first
            // tenant context is read.
            if (response.hasErrors() || orgId == null) throw GraphQLDataException(response) else orgId
        }
    }
}
