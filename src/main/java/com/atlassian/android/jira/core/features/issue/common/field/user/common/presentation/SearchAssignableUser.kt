/*
 * Looks up users assignable to the issue with the stored issueKey by passing each query straight
 * to getAssignableUser on the remote data source.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import com.atlassian.android.common.account.model.User
import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSource
import rx.Single

internal class SearchAssignableUser(
    private val userClient: UserRemoteDataSource,
    private val issueKey: String
) : SearchUsers {

    override fun execute(query: String): Single<List<User>> = userClient.getAssignableUser(issueKey, query)
}
