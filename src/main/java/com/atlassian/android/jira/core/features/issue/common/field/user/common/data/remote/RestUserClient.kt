package com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.jiraplatform.user.RestUser
import com.atlassian.android.jira.core.common.external.jiraplatform.user.data.RestUserPreferences
import rx.Single

interface RestUserClient {
    /**
     * Returns the raw REST user, unlike the search methods that return User models.
     */
    fun getUser(): Single<RestUser>

    /**
     * Searches for users using a query.
     */
    fun getUsers(query: String): Single<List<User>>
    /**
     * In DefaultRestUserClient these results never include an email address.
     */
    fun getPickerUsers(query: String): Single<List<User>>

    /**
     * Returns a list of users that match the search string and have the browse permission for the specified issue or project.
     */
    fun getUsersWithBrowsePermission(
        query: String,
        projectKey: String? = null,
        issueKey: String? = null,
        startAt: Int? = null,
        maxResults: Int? = null
    ): Single<List<RestUser>>

    /**
     * Returns a list of users that match the search string and can be mentioned in the specified issue or project.
     */
    fun getUserMentions(
        query: String,
        projectKey: String? = null,
        issueKey: String? = null,
        startAt: Int? = null,
        maxResults: Int? = null
    ): Single<List<RestUser>>

    /**
     * Options are requested unless includeOptions is false.
     */
    fun getUserPreferences(includeOptions: Boolean = true): Single<RestUserPreferences>
    /**
     * Scoped to one issue; the multi-project variant takes a project key instead.
     */
    fun getAssignableUser(issueKey: String, query: String): Single<List<User>>
    fun getAssignableUserMultiProject(projectKey: String, query: String): Single<List<User>>
}
