/*
 * Fetches which keys from a requested set of permission keys are held, scoped to an issue or to a
 * project, each named by key or by numeric id. Each of the four public methods builds the same
 * GraphQL query with one scope field and the requested keys set, then passes it to one shared
 * request path. That path runs the query through the GIRA Apollo client. It turns the response
 * into Permissions that hold only the granted keys, stamped with the time the response is mapped.
 */
package com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.Permission
import com.atlassian.android.jira.core.gira.issue.ViewIssuesPermissionsRequestQuery
import com.atlassian.android.jira.core.graphql.requireData
import com.atlassian.android.jira.core.graphql.rxQuery
import com.atlassian.android.jira.core.graphql.withValidData

import org.joda.time.DateTime

import rx.Single

open class GiraPermissionRemoteDataSource(
    @GraphQl(GraphQlType.GIRA) private val gira: ApolloClient
) : PermissionRemoteDataSource {

    override fun getIssuePermissions(issueKey: String, permissions: List<Permission>): Single<Permissions> {
        val query = ViewIssuesPermissionsRequestQuery.builder()
            .issueKey(issueKey)
            .keys(permissions.map { it.key })
            .build()

        return requestPermissions(query)
    }

    override fun getIssuePermissions(issueId: Long, permissions: List<Permission>): Single<Permissions> {
        val query = ViewIssuesPermissionsRequestQuery.builder()
            .issueId(issueId)
            .keys(permissions.map { it.key })
            .build()

        return requestPermissions(query)
    }

    override fun getProjectPermissions(projectKey: String, permissions: List<Permission>): Single<Permissions> {
        val query = ViewIssuesPermissionsRequestQuery.builder()
            .projectKey(projectKey)
            .keys(permissions.map { it.key })
            .build()

        return requestPermissions(query)
    }

    override fun getProjectPermissions(projectId: Long, permissions: List<Permission>): Single<Permissions> {
        val query = ViewIssuesPermissionsRequestQuery.builder()
            .projectId(projectId)
            .keys(permissions.map { it.key })
            .build()

        return requestPermissions(query)
    }

    private fun requestPermissions(requestQuery: ViewIssuesPermissionsRequestQuery): Single<Permissions> {
        // Only entries flagged as held are kept, so asking for ADMINISTER and CREATE_PROJECT when
        // only ADMINISTER is held gives Permissions of [ADMINISTER]. If the data or its permission
        // list comes back null, the exception thrown inside map makes the Single fail instead of
        // emitting.
        return gira.rxQuery(requestQuery).withValidData().map { response ->
            response.requireData()?.permissions
                ?.filter { it.isHavePermission }
                ?.map { it.key }
                .let { Permissions(it ?: throw IllegalArgumentException("permissions can't be null"), DateTime.now()) }
        }
    }
}
