/*
 * Fetches issue-scoped permissions through the GraphQL client. It sends the issue id and the keys
 * of the requested permissions, and returns only the keys the user holds. getIssuePermissions
 * builds the query, and requestPermissions runs it, unwraps the non-null response data and wraps
 * the result in Permissions stamped with the current time.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote

import com.apollographql.apollo3.api.Optional
import com.atlassian.android.jira.core.gira.JiraAndroidIssuePermissionsRequestQuery
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.graphql.unwrapNonNullGraphQLResponseData
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.Permission
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import javax.inject.Inject
import org.joda.time.DateTime

class GiraIssuePermissionRemoteDataSource @Inject constructor(
    @GraphQl(GraphQlType.GIRA) private val graphQLClient: GraphQLClient
) : IssuePermissionRemoteDataSource {

    override suspend fun getIssuePermissions(
        issueId: Long,
        permissions: List<Permission>
    ): Permissions {
        val query = JiraAndroidIssuePermissionsRequestQuery(
            issueId = Optional.presentIfNotNull(issueId),
            keys = permissions.map { it.key }
        )
        return requestPermissions(query)
    }

    private suspend fun requestPermissions(requestQuery: JiraAndroidIssuePermissionsRequestQuery): Permissions {
        val response = graphQLClient
            .execute(requestQuery) {
                it.unwrapNonNullGraphQLResponseData<JiraAndroidIssuePermissionsRequestQuery.Data>()
            }

        // A null permissions list throws IllegalArgumentException. Entries whose havePermission is
        // false are dropped, so requesting A and B when only A is granted yields [A].
        return Permissions(
            (response.permissions ?: throw IllegalArgumentException("permissions can't be null"))
                .filter { it.havePermission }
                .map { it.key },
            DateTime.now()
        )
    }
}
