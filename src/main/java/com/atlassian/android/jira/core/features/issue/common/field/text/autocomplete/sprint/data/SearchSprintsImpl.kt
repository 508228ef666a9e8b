/*
 * Implements sprint search by calling the REST client and mapping its response through toModel.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote.RestSprintSearchClient

import javax.inject.Inject
import rx.Single

class SearchSprintsImpl @Inject constructor(
    private val client: RestSprintSearchClient
) : SearchSprints {
    /**
     * A null projectKey goes to the client unchanged.
     */
    override fun execute(query: String, projectKey: String?): Single<AllSprintSuggestions> =
        client.searchSprints(query, projectKey).map { it.toModel() }
}
