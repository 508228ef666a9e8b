/*
 * Turns a quick-filter selection into the names of the filter kinds in use, adding one name for
 * each non-empty id list and for a set flagged switch.
 */
package com.atlassian.android.jira.core.features.board.data

internal fun SelectedQuickFilterResult.activeFilters(): Array<String> {
    val types = mutableListOf<String>()
    if (userAccountIds.isNotEmpty()) {
        types.add("assignee")
    }
    if (sprintIds.isNotEmpty()) {
        types.add("sprint")
    }
    if (issueParentIds.isNotEmpty()) {
        types.add("parent")
    }
    if (labels.isNotEmpty()) {
        types.add("label")
    }
    if (epics.isNotEmpty()) {
        types.add("epic")
    }
    if (flagged) {
        types.add("flagged")
    }
    if (quickFilterIds.isNotEmpty()) {
        types.add("quick")
    }
    // Names keep the fixed order of the checks above, and a selection with nothing chosen gives an
    // empty array.
    return types.toTypedArray()
}
