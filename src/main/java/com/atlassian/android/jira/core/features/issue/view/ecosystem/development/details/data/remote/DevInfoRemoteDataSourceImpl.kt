/*
 * Fetches an issue's development information through the experimental GraphQL client and turns it
 * into the domain model. The issue is addressed by an ARI built from the signed-in account's cloud
 * id and the numeric issue id. The response data goes to DevInfoTransformer, whose toModel is a
 * member extension, so the with block is needed to bring it into scope.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.agql.graphql.GetDevelopmentInformationQuery
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.DevInfo
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.ari.AriPrefix
import javax.inject.Inject

class DevInfoRemoteDataSourceImpl @Inject constructor(
    @GraphQl(GraphQlType.ATLASSIAN_EXPERIMENTAL) private val graphQLClient: GraphQLClient,
    private val devInfoTransformer: DevInfoTransformer,
    private val account: Account
) : DevInfoRemoteDataSource {

    override suspend fun getDevInfo(issueId: Long): DevInfo {
        val query = GetDevelopmentInformationQuery(createAri(issueId).toString())
        return graphQLClient.execute(query) {
            // A response without data fails here with IllegalArgumentException instead of
            // producing an empty model.
            with(devInfoTransformer) { requireNotNull(it.data).toModel() }
        }
    }

    private fun createAri(issueId: Long) =
        Ari(AriPrefix.CLOUD, "jira", account.cloudId, "issue", issueId.toString())
}
