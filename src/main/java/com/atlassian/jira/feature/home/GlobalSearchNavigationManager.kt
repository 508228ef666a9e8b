package com.atlassian.jira.feature.home

import com.atlassian.android.jira.core.features.board.data.BoardDescription

/**
 * What the global search screen asks of the screen that hosts it: leaving the search, and opening
 * the issue, board, project or filter that a result names.
 */
interface GlobalSearchNavigationManager {
    fun navigateBack()

    fun openIssue(issueId: Long, analyticsEventName: String, hasUpdates: Boolean?)

    fun openBoardOrProject(boardDescription: BoardDescription)

    fun openIssueFilter(filterId: Int)
}
