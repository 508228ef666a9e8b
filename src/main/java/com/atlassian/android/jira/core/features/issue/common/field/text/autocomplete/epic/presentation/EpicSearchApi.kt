/*
 * Operations for an Epic search view: running a query, and marking the Epic that is currently
 * selected.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation

import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.Epic

interface EpicSearchApi {
    fun search(query: String)
    fun setCurrentlySelectedEpic(currentlySelectedEpic: Epic?)
}
