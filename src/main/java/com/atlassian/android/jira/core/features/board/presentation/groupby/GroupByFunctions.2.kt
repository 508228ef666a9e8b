package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.BoardPerson
import com.atlassian.android.jira.core.features.board.data.DisplayBoard

/**
 * columnIndex must be a valid index into unfilteredBoard.columns, otherwise this throws
 * IndexOutOfBoundsException.
 */
fun DisplayBoard.filteredIssues(columnIndex: Int): List<BoardIssue> =
    filteredIssues(unfilteredBoard.columns[columnIndex].issues)

/**
 * Collects the issues of every column in column order, then filters them as one list.
 */
fun DisplayBoard.filteredIssues(): List<BoardIssue> =
    filteredIssues(
        unfilteredBoard.columns.fold(mutableListOf<BoardIssue>()) { issues, column ->
            issues.addAll(column.issues)
            issues
        }
    )

/**
 * All filters must pass. An empty assignee, parent or epic selection places no restriction, but
 * every selected label must be present. Input order is kept.
 */
fun DisplayBoard.filteredIssues(issues: List<BoardIssue>): List<BoardIssue> =
    issues.asSequence()
        .filter { it.id in filteredBoard.issueIds }
        .filter { issue ->
            val assignee = issue.assignee
            val selectedAssignees = selectedFilters.userAccountIds
            // Once any assignee is selected, unassigned issues are excluded.
            if (selectedAssignees.isEmpty()) true else assignee != null && assignee.accountId in selectedAssignees
        }
        .filter { issue ->
            val parents = selectedFilters.issueParentIds
            if (parents.isEmpty()) true else issue.parent != null && issue.parent.id in parents
        }
        .filter { issue -> selectedFilters.labels.all { issue.labels.contains(it) } }
        .filter {
            // A whitespace-only query is ignored. A non-blank query is matched untrimmed, so its
            // surrounding spaces must also appear in the summary or key.
            if (searchQueryText.trim().isNotEmpty()) {
                it.summary.contains(searchQueryText, ignoreCase = true) ||
                    it.key.contains(searchQueryText, ignoreCase = true)
            } else {
                true
            }
        }
        .filter { if (selectedFilters.flagged) it.flagged else true }
        .filter {
            val epics = selectedFilters.epics
            if (epics.isEmpty()) true else it.epic != null && it.epic.key in epics
        }
        .toList()

fun DisplayBoard.selectedIssueParentFilters(): List<BoardIssueParent> =
    unfilteredBoard.issueParents.filter { it.id in selectedFilters.issueParentIds }

fun DisplayBoard.selectedAssigneeFilters(): List<BoardPerson> =
    unfilteredBoard.people.values.filter { it.accountId in selectedFilters.userAccountIds }
