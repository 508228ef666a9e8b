/*
 * Maps the REST epic-search response to domain suggestions.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote.RestEpicSuggestions

/**
 * Joins the names from every group in order, so groups of 2 and 3 names give 5 suggestions. Each
 * epic takes the suggestion's key, name and done flag, gets a null id and summary, and uses the
 * same fixed color.
 */
internal fun RestEpicSuggestions.toModel(): List<EpicSuggestion> =
    epicLists.flatMap { list ->
        list.epicNames.map { suggestion ->
            EpicSuggestion(
                epic = Epic(
                    key = suggestion.key,
                    id = null,
                    name = suggestion.name,
                    summary = null,
                    color = EpicColor("com.atlassian.android.jira.core.baseMISSING_COLOR"),
                    isDone = suggestion.isDone
                ),
                name = suggestion.name
            )
        }
    }
