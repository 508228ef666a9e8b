/*
 * Looks up assignable users for the stored projectKey by passing it and each query to
 * getAssignableUserMultiProject on the remote data source.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import com.atlassian.android.common.account.model.User
import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSource
import rx.Single

internal class SearchAssignableUserMultiProject(
    private val userClient: UserRemoteDataSource,
    private val projectKey: String
) : SearchUsers {

    override fun execute(query: String): Single<List<User>> =
        userClient.getAssignableUserMultiProject(projectKey, query)
}
