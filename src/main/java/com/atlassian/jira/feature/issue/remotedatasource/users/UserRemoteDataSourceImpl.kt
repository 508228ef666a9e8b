/*
 * Each method builds one rx Single in the same three steps: the UserApiInterface call, a map into
 * the app's types, then tracked(). Mention lookups also count as user suggestions, because all six
 * methods share the same tracking.
 */
package com.atlassian.jira.feature.issue.remotedatasource.users

import com.atlassian.android.common.account.model.User
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserApiInterface
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestPickerUserTransformations
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserTransformations
import com.atlassian.mobilekit.module.mentions.rest.MentionsResponse
import rx.Single

/**
 * Reads users through the user resources; user lists become the app's users, mention candidates a
 * mentions response. Each user search is tracked as a user suggestion, or its failure.
 */
class UserRemoteDataSourceImpl(
    private val apiInterface: UserApiInterface,
    private val restUserTransformations: RestUserTransformations,
    private val restPickerUserTransformations: RestPickerUserTransformations,
    private val restUserMentionTransformer: RestUserMentionTransformer,
    private val analytics: JiraUserEventTracker
) : UserRemoteDataSource {

    /**
     * Each RestUser is converted with the toAppModel extension from RestUserTransformations. The
     * server's order is kept.
     */
    override fun getUsers(query: String): Single<List<User>> =
        apiInterface.getUsers(query)
            .map { users -> with(restUserTransformations) { users.map { it.toAppModel() } } }
            .tracked()

    /**
     * The picker endpoint wraps its users in an object, so the list is read from its users
     * property before each user is converted with the picker transformations.
     */
    override fun getPickerUsers(query: String): Single<List<User>> =
        apiInterface.getUsersForPicker(query)
            .map { picker -> picker.users.map { with(restPickerUserTransformations) { it.toAppModel() } } }
            .tracked()

    /**
     * Same conversion as getUsers, applied to the assignable-user lookup for issueKey.
     */
    override fun getAssignableUser(issueKey: String, query: String): Single<List<User>> =
        apiInterface.getAssignableUser(issueKey, query)
            .map { users -> with(restUserTransformations) { users.map { it.toAppModel() } } }
            .tracked()

    /**
     * Same conversion, keyed by project instead of by issue.
     */
    override fun getAssignableUserMultiProject(projectKey: String, query: String): Single<List<User>> =
        apiInterface.getAssignableUserMultiProject(projectKey, query)
            .map { users -> with(restUserTransformations) { users.map { it.toAppModel() } } }
            .tracked()

    /**
     * No User conversion here: the whole list goes to RestUserMentionTransformer. startAt and
     * maxResults are passed on as given, null included.
     */
    override fun getUserMentions(
        query: String,
        projectKey: String,
        issueKey: String,
        startAt: Int?,
        maxResults: Int?
    ): Single<MentionsResponse> =
        apiInterface.getUserMentions(query, projectKey, issueKey, startAt, maxResults)
            .map(restUserMentionTransformer::toAppModel)
            .tracked()

    /**
     * Same path as getUserMentions, against the browse-permission lookup.
     */
    override fun getUsersWithBrowsePermission(
        query: String,
        projectKey: String,
        issueKey: String,
        startAt: Int?,
        maxResults: Int?
    ): Single<MentionsResponse> =
        apiInterface.getUsersWithBrowsePermission(query, projectKey, issueKey, startAt, maxResults)
            .map(restUserMentionTransformer::toAppModel)
            .tracked()

    /**
     * tracked() is applied after map, so an error thrown during conversion is tracked as a failed
     * suggestion, and success is tracked only once conversion finishes. Both callbacks run on
     * every subscription, so subscribing twice tracks twice.
     */
    private fun <T> Single<T>.tracked(): Single<T> =
        doOnSuccess { analytics.trackUserSuggestions() }
            .doOnError { analytics.trackUserSuggestionsFailed(it) }
}
