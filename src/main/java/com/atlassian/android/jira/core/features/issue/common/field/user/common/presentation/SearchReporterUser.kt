/*
 * Implements SearchUsers by passing each query unchanged to getUsers on the remote data source,
 * with no issue or project key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import com.atlassian.android.common.account.model.User
import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSource
import rx.Single

internal class SearchReporterUser(
    private val userClient: UserRemoteDataSource
) : SearchUsers {

    override fun execute(query: String): Single<List<User>> {
        return userClient.getUsers(query)
    }
}
