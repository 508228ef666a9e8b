/*
 * Snapshot of the group picker's displayed results, current selection, loading flag and last
 * error; loadingResults and hasBeenInitialised both default to true.
 */
package com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation

import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.data.Group

data class GroupSearchState(
    val displayedGroups: List<Group> = emptyList(),
    var selectedGroups: List<Group> = emptyList(),
    val loadingResults: Boolean = true,
    val error: Throwable? = null,
    val hasBeenInitialised: Boolean = true
)
