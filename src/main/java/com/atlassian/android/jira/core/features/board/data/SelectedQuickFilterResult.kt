/*
 * Holds a board's selected quick filters as groups of ids, labels and epics plus a flagged toggle,
 * all defaulting to empty.
 */
package com.atlassian.android.jira.core.features.board.data

import java.util.SortedSet
import java.util.TreeSet

/**
 * Class that holds the selected quick filter result.
 */
data class SelectedQuickFilterResult(
        val userAccountIds: List<String> = emptyList(),
        val quickFilterIds: SortedSet<Long> = TreeSet(),
        val sprintIds: SortedSet<Long> = TreeSet(),
        val issueParentIds: SortedSet<Long> = TreeSet(),
        val labels: SortedSet<String> = TreeSet(),
        val flagged: Boolean = false,
        val epics: List<String> = emptyList()
) {
    fun isEmpty(): Boolean {
        // Empty only when every group is empty and flagged is false, so flagged alone makes the
        // result non-empty.
        return userAccountIds.isEmpty() && quickFilterIds.isEmpty() && sprintIds.isEmpty() &&
                issueParentIds.isEmpty() && labels.isEmpty() && epics.isEmpty() && !flagged
    }

    fun isNotEmpty(): Boolean = !isEmpty()
}
