/*
 * Fetches user mention suggestions for a query by calling one of two remote lookups, picked by
 * whether an issue key is given. Both lookups are capped at MENTIONS_MAX_RESULTS. The Future
 * variants wrap the Single-returning methods, subscribing on the injected ioScheduler and exposing
 * the result as a blocking Future. Lookup by id is not supported and always yields an error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.data

import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.user.common.JiraMentionProvider as JiraMentionRepository
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.rest.MentionsResponse
import java.util.concurrent.Future
import rx.Scheduler
import rx.Single

internal class JiraMentionRepositoryImpl(
    private val restClient: UserRemoteDataSource,
    private val ioScheduler: Scheduler
) : JiraMentionRepository {

    /**
     * An empty issueKey selects the browse-permission lookup: "" goes to
     * getUsersWithBrowsePermission, while "ABC-1" goes to getUserMentions; issueKey is passed
     * through in both cases.
     */
    override fun getMentions(
        query: String,
        projectKey: String,
        issueKey: String
    ): Single<MentionsResponse> {
        return if (issueKey.isNotEmpty()) {
            restClient.getUserMentions(
                query,
                projectKey,
                issueKey,
                maxResults = MENTIONS_MAX_RESULTS
            )
        } else {
            restClient.getUsersWithBrowsePermission(
                query,
                projectKey,
                issueKey,
                maxResults = MENTIONS_MAX_RESULTS
            )
        }
    }

    override fun getMentionsAsFuture(
        query: String,
        projectKey: String,
        issueKey: String
    ): Future<MentionsResponse?> {
        // subscribeOn moves the request onto ioScheduler, and toBlocking().toFuture() turns the
        // Single into a Future whose get() waits for the emission or rethrows its failure.
        return getMentions(query, projectKey, issueKey)
            .subscribeOn(ioScheduler)
            .toBlocking()
            .toFuture()
    }

    override fun getById(id: String): Single<Mention> {
        return Single.error(UnsupportedOperationException("DefaultJiraMentionProvider::getById() is deprecated"))
    }

    /**
     * getById always returns an error Single, so this Future always completes with that
     * UnsupportedOperationException.
     */
    override fun getByIdAsFuture(id: String): Future<Mention> {
        return getById(id)
            .subscribeOn(ioScheduler)
            .toBlocking()
            .toFuture()
    }
}
