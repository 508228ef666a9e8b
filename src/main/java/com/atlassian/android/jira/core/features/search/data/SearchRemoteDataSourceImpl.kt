/*
 * Fetches issue searches, parent-issue candidates and issue counts from Jira's REST v2 and v3 APIs
 * and a GraphQL client, mapping responses to app models through SearchTransformer. Parent
 * candidates come from GraphQL queries scoped to the account's cloud id. General search tries the
 * mobile REST endpoint first and, on a 404, retries as a summary search built from DEFAULT_SEARCH,
 * with a feature flag choosing v2 or v3. Count and request-based searches call v3 directly, and no
 * state is kept beyond the injected dependencies.
 */
package com.atlassian.android.jira.core.features.search.data

import com.apollographql.apollo3.api.Optional
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.gira.JiraMobileGetParentCandidatesForExistingIssuesQuery
import com.atlassian.android.jira.core.gira.JiraMobileGetParentCandidatesForNewIssuesQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.graphql.unwrapGraphQLResponseData
import com.atlassian.jira.feature.issue.common.field.hierarchy.IssueParentHierarchySearchInfo
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchRequest
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchRequestV3
import com.atlassian.jira.feature.issue.remotedatasource.data.RestIssueSearchValidateJQL
import com.atlassian.jira.feature.issue.remotedatasource.data.SearchEndpointApiFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV2Api
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV3Api
import com.atlassian.jira.feature.issue.remotedatasource.search.data.SearchRemoteDataSource
import com.atlassian.jira.infrastructure.model.error.unwrapResponse
import javax.inject.Inject
import retrofit2.HttpException

/**
 * The jql argument fills %s as plain text, so the fallback matches it against summaries; for
 * example "login" becomes summary ~ "login" ORDER BY lastViewed DESC, updated DESC.
 */
private const val DEFAULT_SEARCH = "summary ~ \"%s\" ORDER BY lastViewed DESC, updated DESC"

class SearchRemoteDataSourceImpl @Inject constructor(
    private val restV2: IssueRestV2Api,
    private val restV3: IssueRestV3Api,
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient,
    private val transformer: SearchTransformer,
    private val account: Account,
    private val searchEndpointApiFeatureFlagConfig: SearchEndpointApiFeatureFlagConfig
) : SearchRemoteDataSource {

    override suspend fun searchForParentIssues(searchTerm: String?, issueKey: String): List<IssueParentHierarchySearchInfo> {
        // presentIfNotNull sends the search term only when it is non-null; a null term leaves that
        // variable absent from the query.
        val query = JiraMobileGetParentCandidatesForExistingIssuesQuery(issueKey, account.cloudId, Optional.presentIfNotNull(searchTerm))

        return graphQLClient.execute(query) {
            // requireNotNull throws IllegalArgumentException when the unwrapped response carries
            // no data.
            transformer.toModel(requireNotNull(it.unwrapGraphQLResponseData().data))
        }
    }

    override suspend fun searchForParentIssues(
        searchTerm: String?,
        projectId: Long,
        issueTypeId: Long
    ): List<IssueParentHierarchySearchInfo> {
        // The query takes project and issue type ids as strings, hence the toString conversions.
        val query = JiraMobileGetParentCandidatesForNewIssuesQuery(
            projectId.toString(), issueTypeId.toString(), account.cloudId,
            Optional.presentIfNotNull(searchTerm)
        )

        return graphQLClient.execute(query) {
            transformer.toModel(requireNotNull(it.unwrapGraphQLResponseData().data))
        }
    }

    /**
     * nextPageToken is used only by the v3 fallback, and startAt is used only by the mobile and v2
     * calls.
     */
    override suspend fun search(
        withMobileApi: Boolean,
        jql: String?,
        startAt: Int?,
        maxResults: Int?,
        fields: List<String>,
        expand: List<String>,
        nextPageToken: String?,
    ) = try {
        transformer.toAppModel(
            restV2.searchMobile(
                jql,
                startAt,
                maxResults,
                null,
                fields.joinToString(","),
                expand.joinToString(",")
            )
        )
    } catch (e: HttpException) {
        // Without the mobile search endpoint, fall back to a summary search on the regular endpoints
        if (e.code() == 404) {
            // With the flag off, the fallback uses v2 offset paging; with it on, it uses v3 token
            // paging.
            if (!searchEndpointApiFeatureFlagConfig.newRestApiSearchEndpointEnabled) {
                transformer.toAppModel(
                    restV2.search(
                        String.format(DEFAULT_SEARCH, jql),
                        startAt,
                        maxResults,
                        null,
                        fields.joinToString(","),
                        expand.joinToString(",")
                    )
                )
            } else {
                // maxResults defaults to 50 when null, startAt is not sent, and paging relies on
                // nextPageToken alone.
                transformer.toAppModel(
                    restV3.searchV2(RestIssueSearchRequestV3(
                        jql = String.format(DEFAULT_SEARCH, jql),
                        maxResults = maxResults ?: 50,
                        expand = expand.joinToString(","),
                        fields = fields,
                        nextPageToken = nextPageToken,
                    ))
                )
            }
        } else {
            // Any HTTP status other than 404 is rethrown unchanged, and exceptions other than
            // HttpException are not caught here.
            throw e
        }
    }

    override suspend fun searchForCount(issueCountRequest: String?): Int {
        // maxResults of 0 with no fields or expansions asks only for the total, and query
        // validation is turned off.
        val restIssueSearchRequest = RestIssueSearchRequest(
            jql = issueCountRequest,
            startAt = 0,
            maxResults = 0,
            validateQuery = RestIssueSearchValidateJQL.NONE,
            fields = emptyList(),
            expand = emptyList()
        )

        // The count is the total field of the unwrapped v3 response.
        return restV3.search(restIssueSearchRequest).unwrapResponse().total
    }

    override suspend fun search(request: RestIssueSearchRequest?) = transformer.toAppModel(restV3.search(request).unwrapResponse())

    /**
     * The nullable count is returned straight from the v3 count call, with no transformer step.
     */
    override suspend fun searchForCountV2(issueCountRequest: String?): Int? = restV3.searchForCount(issueCountRequest).count

    override suspend fun searchV2(request: RestIssueSearchRequestV3?) =
        transformer.toAppModel(restV3.searchV2(request))
}
