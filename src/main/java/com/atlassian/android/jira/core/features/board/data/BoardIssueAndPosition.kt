/*
 * Holds an optional board issue with its column and issue positions, each defaulting to -1.
 */
package com.atlassian.android.jira.core.features.board.data

data class BoardIssueAndPosition(
    val issue: BoardIssue? = null,
    val columnPosition: Int = -1,
    val issuePosition: Int = -1
)
