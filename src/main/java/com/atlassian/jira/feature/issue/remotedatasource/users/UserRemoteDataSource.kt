package com.atlassian.jira.feature.issue.remotedatasource.users

import com.atlassian.android.common.account.model.User
import com.atlassian.mobilekit.module.mentions.rest.MentionsResponse
import rx.Single

/**
 * The site's users as the pickers and the mention lookups ask for them.
 */
interface UserRemoteDataSource {
    fun getUsers(query: String): Single<List<User>>

    fun getPickerUsers(query: String): Single<List<User>>

    fun getAssignableUser(issueKey: String, query: String): Single<List<User>>

    fun getAssignableUserMultiProject(projectKey: String, query: String): Single<List<User>>

    /**
     * Users that can be mentioned on the given issue.
     */
    fun getUserMentions(
        query: String,
        projectKey: String,
        issueKey: String,
        startAt: Int? = null,
        maxResults: Int? = null
    ): Single<MentionsResponse>

    /**
     * Users that can browse the given project (or issue), as mention candidates.
     */
    fun getUsersWithBrowsePermission(
        query: String,
        projectKey: String,
        issueKey: String,
        startAt: Int? = null,
        maxResults: Int? = null
    ): Single<MentionsResponse>
}
