/*
 * Places an issue Before or After the issue named by relativeIssueId.
 */
package com.atlassian.android.jira.core.features.backlog.data

data class Rank(val relativeIssueId: Long, val position: Rank.Position) {
    enum class Position {
        Before, After
    }
}
