/*
 * Searches epics for a project by handing the query to the injected REST client and converting its
 * response into a flat list of suggestions.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote.RestEpicSearchClient
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote.RestEpicSuggestions
import javax.inject.Inject
import rx.Single

class DefaultSearchEpics @Inject constructor(
    private val client: RestEpicSearchClient
) : SearchEpics {
    /**
     * Only map is applied, so any error from the client reaches subscribers unchanged.
     */
    override fun execute(
        projectKey: String,
        query: String
    ): Single<List<EpicSuggestion>> =
        client.searchEpics(query = query, projectKey = projectKey)
            .map(RestEpicSuggestions::toModel)
}
