/*
 * Fetches users matching a mention query from the REST client, turns each into a Mention with the
 * injected MentionBuilder, and wraps the list in a MentionsResponse. getMentions returns a lazy
 * Single, and the AsFuture variants subscribe it on the I/O scheduler and expose it as a blocking
 * Future. Lookups by id always end in an error.
 */
package com.atlassian.android.jira.core.features.issue.common.field.user.common.data

import com.atlassian.android.jira.core.features.issue.common.field.user.common.JiraMentionProvider
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserClient
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.rest.MentionsResponse
import java.util.concurrent.Future
import rx.Observable
import rx.Scheduler
import rx.Single

class DefaultJiraMentionProvider(
    private val restClient: RestUserClient,
    private val ioScheduler: Scheduler,
    private val mentionBuilder: MentionBuilder
) : JiraMentionProvider {

    override fun getMentions(query: String, projectKey: String, issueKey: String): Single<MentionsResponse> {
        // An empty issueKey selects getUsersWithBrowsePermission, otherwise getUserMentions is
        // used; both request at most MENTIONS_MAX_RESULTS (10) users.
        val usersObservable = if (issueKey.isEmpty()) {
            restClient.getUsersWithBrowsePermission(query, projectKey, issueKey,
                    maxResults = MENTIONS_MAX_RESULTS)
        } else {
            restClient.getUserMentions(query, projectKey, issueKey, maxResults = MENTIONS_MAX_RESULTS)
        }.toObservable()

        // The user list is flattened, built one by one and collected again, so an empty list gives
        // an empty MentionsResponse and one failing build fails the whole query.
        return usersObservable
                .flatMap { users -> Observable.from(users) }
                .map(mentionBuilder::build)
                .toList()
                .toSingle()
                .map(::MentionsResponse)
    }

    override fun getMentionsAsFuture(query: String, projectKey: String, issueKey: String): Future<MentionsResponse?> {
        return getMentions(query, projectKey, issueKey)
                .subscribeOn(ioScheduler)
                .toBlocking()
                .toFuture()
    }

    override fun getById(id: String): Single<Mention> {
        return Single.error(UnsupportedOperationException(
            "DefaultJiraMentionProvider::getById() is deprecated"
        ))
    }

    override fun getByIdAsFuture(id: String): Future<Mention> {
        // The returned Future fails on get() with the UnsupportedOperationException from getById.
        return getById(id)
                .subscribeOn(ioScheduler)
                .toBlocking()
                .toFuture()
    }

}
