package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data

import rx.Single

/**
 * Use Case to search for sprints
 */
interface SearchSprints {
    /**
     * Searches for sprints matching the query
     */
    fun execute(query: String, projectKey: String? = null): Single<AllSprintSuggestions>
}
