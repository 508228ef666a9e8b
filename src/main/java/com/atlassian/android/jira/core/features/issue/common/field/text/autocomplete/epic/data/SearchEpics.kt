/*
 * Defines epic search as one call that emits suggestions for a project key and query.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data

import rx.Single

interface SearchEpics {
    fun execute(projectKey: String, query: String): Single<List<EpicSuggestion>>
}
