/*
 * Immutable snapshot of an epic search for one project, holding suggestions, the chosen epic, the
 * last error, and flags for loading, onboarding and empty results. The defaults describe a fresh
 * search.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

data class EpicSearchState(
    val currentProject: BasicProject,
    val suggestions: List<EpicSuggestion> = emptyList(),
    val selectedEpic: Epic? = null,
    val error: Throwable? = null,
    val noEpicsAvailable: Boolean = false,
    val showOnboarding: Boolean = false,
    val loadingResults: Boolean = false
)
