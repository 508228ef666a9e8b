/*
 * Adapts a UserApiInterface to RestUserClient, returning each call's rx Single. Search, picker and
 * assignable lookups convert their results to the app User model through the injected
 * transformation objects, applied inside map only when the request succeeds. The current user,
 * browse-permission, mention and preference calls return the API's results unchanged.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote

import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserApiInterface

class DefaultRestUserClient(
    val apiInterface: UserApiInterface,
    private val restUserTransformations: RestUserTransformations,
    private val restPickerUserTransformations: RestPickerUserTransformations
) : RestUserClient {

    override fun getUser() = apiInterface.getUser()

    /**
     * The toAppModel extension is a member of RestUserTransformations, so with(...) brings it into
     * scope for converting each list entry.
     */
    override fun getUsers(query: String) = apiInterface.getUsers(query)
        .map { with(restUserTransformations) { it.map { it.toAppModel() } } }

    /**
     * The picker response wraps its matches in a users list, which is unwrapped before each entry
     * is converted.
     */
    override fun getPickerUsers(query: String) = apiInterface.getUsersForPicker(query)
        .map { picker -> picker.users.map { with(restPickerUserTransformations) { it.toAppModel() } } }

    /**
     * Returns RestUser entries unconverted, and null arguments go to the API unchanged.
     */
    override fun getUsersWithBrowsePermission(
        query: String,
        projectKey: String?,
        issueKey: String?,
        startAt: Int?,
        maxResults: Int?
    ) = apiInterface.getUsersWithBrowsePermission(query, projectKey, issueKey, startAt, maxResults)

    override fun getUserMentions(
        query: String,
        projectKey: String?,
        issueKey: String?,
        startAt: Int?,
        maxResults: Int?
    ) = apiInterface.getUserMentions(query, projectKey, issueKey, startAt, maxResults)

    override fun getUserPreferences(includeOptions: Boolean) =
        apiInterface.getUserPreferences(includeOptions)

    /**
     * Converts each assignable user the same way as getUsers.
     */
    override fun getAssignableUser(issueKey: String, query: String) =
        apiInterface.getAssignableUser(issueKey, query)
            .map { with(restUserTransformations) { it.map { it.toAppModel() } } }

    override fun getAssignableUserMultiProject(projectKey: String, query: String) =
        apiInterface.getAssignableUserMultiProject(projectKey, query)
            .map { with(restUserTransformations) { it.map { it.toAppModel() } } }
}
