package com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserClient
import rx.Single

/**
 * Searches all users by query, with no issue or project scope.
 */
internal class SearchReporterUser(
    private val userClient: RestUserClient
) : SearchUsers {

    override fun execute(query: String): Single<List<User>> {
        return userClient.getUsers(query)
    }
}
