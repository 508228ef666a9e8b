/*
 * Fetches label suggestions for a query through the REST client and returns just each suggestion's
 * label text. The outcome is wrapped in a Result so that success and non-fatal failure are each
 * reported to analytics before the list is returned or the failure is thrown again.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data

import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient
import com.atlassian.jira.feature.issue.remotedatasource.users.trackLabelSuggestions
import com.atlassian.jira.feature.issue.remotedatasource.users.trackLabelSuggestionsFailed
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow

open class DefaultLabelSuggestionsProvider(
    private val client: GenericRestClient,
    private val analytics: JiraUserEventTracker,
) : LabelSuggestionsProvider {

    /**
     * A non-fatal failure is tracked and then rethrown by getOrThrow, so callers still receive the
     * original exception.
     */
    override suspend fun search(query: CharSequence): List<String> = try {
        // An empty suggestions list gives an empty result and is still tracked as a success.
        Result.success(
            client.getData<RestLabelSearchResult>(query.toString(), RestLabelSearchResult::class.java).suggestions.map { it.label }
        )
    } catch (e: Throwable) {
        // Fatal errors are rethrown, the rest become a failed result
        Result.failure(e.nonFatalOrThrow())
    }
        .also { result ->
            result.onSuccess { analytics.trackLabelSuggestions() }
            result.exceptionOrNull()?.let { analytics.trackLabelSuggestionsFailed(it) }
        }
        .getOrThrow()
}
