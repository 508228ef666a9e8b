/*
 * Holds an optional issue-parent choice: Select wraps one BoardIssueParent and None means no
 * choice. orNull returns the wrapped parent for Select and null for None.
 */
package com.atlassian.android.jira.core.features.board.data

sealed class IssueParentSelection {
    data class Select(val selection: BoardIssueParent) : IssueParentSelection()
    object None : IssueParentSelection()

    val orNull: BoardIssueParent?
        get() = (this as? Select)?.selection
}
