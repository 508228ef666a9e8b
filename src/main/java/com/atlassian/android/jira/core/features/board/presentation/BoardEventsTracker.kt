package com.atlassian.android.jira.core.features.board.presentation

import com.atlassian.android.jira.core.features.issue.IdOrKey

/**
 * Analytics hooks for the board screen: opening issues, opening issue creation, board and column
 * scrolling by direction, column menus, and a board view apdex event.
 */
interface BoardEventsTracker {
  fun trackIssueOpened(issueIdOrKey: IdOrKey.IssueIdOrKey)
  fun trackOpenCreateIssue()
  fun trackBoardScrolledLeft()
  fun trackBoardScrolledRight()
  fun trackColumnScrolledUp()
  fun trackColumnScrolledDown()
  fun trackColumnMenuOpened(columnId: Long)
  fun trackBoardViewApdex()
  fun trackIssueOpenedUIEvent(issueModel: RowModel.IssueModel)
}
