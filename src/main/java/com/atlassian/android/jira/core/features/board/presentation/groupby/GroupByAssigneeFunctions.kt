/*
 * Collects the distinct assignees of a board's filtered issues, ordered by name.
 */
package com.atlassian.android.jira.core.features.board.presentation.groupby

import com.atlassian.android.jira.core.features.board.data.BoardPerson
import com.atlassian.android.jira.core.features.board.data.DisplayBoard

/**
 * Issues with no assignee are skipped, and sortedBy is stable, so people with equal names keep
 * their first-seen order.
 */
internal fun DisplayBoard.sortedAssigneesInFilteredBoard(): List<BoardPerson> =
    filteredIssues().asSequence().mapNotNull { it.assignee }.distinct().sortedBy { it.displayName }.toList()
