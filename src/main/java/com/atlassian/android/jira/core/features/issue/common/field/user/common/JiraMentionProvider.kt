package com.atlassian.android.jira.core.features.issue.common.field.user.common

import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.rest.MentionsResponse
import java.util.concurrent.Future
import rx.Single

/**
 * Get [Mention]s from [MentionsResponse].
 */
interface JiraMentionProvider {

    /**
     * @param query a substring to match mentions
     * @param issueKey can be empty
     */
    fun getMentions(query: String, projectKey: String, issueKey: String): Single<MentionsResponse>

    /**
     * See [getMentions]
     */
    fun getMentionsAsFuture(query: String, projectKey: String, issueKey: String): Future<MentionsResponse?>

    /**
     * Looks up one mention by id; an implementation may fail the Single instead.
     */
    fun getById(id: String): Single<Mention>

    /**
     * Future variant of [getById], for callers that cannot subscribe to a Single.
     */
    fun getByIdAsFuture(id: String): Future<Mention>
}
