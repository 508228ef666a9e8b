/*
 * Searches sprints by text and an optional project key through the REST client, then converts the
 * remote suggestions to the model type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote.RestSprintSearchClient
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote.RestSprintSuggestions

import javax.inject.Inject
import rx.Single

/**
 * Errors from the client's Single pass through untouched, because map converts only a successful
 * response.
 */
class DefaultSearchSprints @Inject constructor(private val client: RestSprintSearchClient): SearchSprints {

    /**
     * Calls the network to fetch the [AllSprintSuggestions]
     */
    override fun execute(query: String, projectKey: String?): Single<AllSprintSuggestions> =
            client.searchSprints(query, projectKey).map(RestSprintSuggestions::toModel)
}
