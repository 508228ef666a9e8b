/*
 * Models a board card as either a pending issue that is being created or a fully loaded issue,
 * behind one abstract set of shared fields. PendingIssueState carries the inputs given at creation
 * plus its column, ids and module key. FullIssueState reads everything from a wrapped BoardIssue.
 * Callers can read summary, type, epic, labels, project and assignee id without checking which
 * variant they hold.
 */
package com.atlassian.android.jira.core.features.board.presentation.state

import com.atlassian.android.jira.core.features.board.data.BoardEpic
import com.atlassian.android.jira.core.features.board.data.BoardIssue
import com.atlassian.android.jira.core.features.board.data.BoardIssueParent
import com.atlassian.android.jira.core.features.board.data.BoardIssueType
import com.atlassian.android.jira.core.features.board.data.BoardSubtaskParent
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.Member
import com.atlassian.android.jira.core.features.board.quickfilters.presentation.TeamMember
import com.atlassian.android.jira.core.features.issue.common.data.BasicIssue

sealed class BoardIssueState {

    abstract val epic: BoardEpic?

    abstract val labels: Set<String>
    abstract val summary: String
    abstract val flagged: Boolean
    abstract val issueType: BoardIssueType
    abstract val issueParent: BoardIssueParent?
    abstract val assigneeId: String?
    abstract val subTaskParent: BoardSubtaskParent?
    abstract val projectId: String

    /**
     * Holds values for an issue created inline, before a full BoardIssue exists; issue may be
     * null.
     */
    data class PendingIssueState(
        override val summary: String,
        override val issueType: BoardIssueType,
        override val issueParent: BoardIssueParent?,
        override val epic: BoardEpic?,
        override val projectId: String,
        override val subTaskParent: BoardSubtaskParent?,
        override val labels: Set<String>,
        override val flagged: Boolean,
        val column: ColumnLocation,
        val createId: String,
        val boardId: Long,
        val moduleKey: String,
        val assignee: Member?,
        val issue: BasicIssue?
    ) : BoardIssueState() {
        /**
         * Only a TeamMember yields an account id; any other Member or a null assignee gives null.
         */
        override val assigneeId get() = (assignee as? TeamMember)?.accountId
    }

    /**
     * Equality and hashing depend only on issue, since the overrides below are declared in the
     * body.
     */
    data class FullIssueState(
        val issue: BoardIssue
    ) : BoardIssueState() {
        /**
         * labels and flagged are stored once at construction, whereas the getters below read issue
         * on every access.
         */
        override val labels: Set<String> = issue.labels
        override val flagged: Boolean = issue.flagged
        override val summary: String get() = issue.summary
        override val issueType: BoardIssueType get() = issue.issueType
        override val issueParent: BoardIssueParent? get() = issue.parent
        override val epic: BoardEpic? get() = issue.epic
        override val projectId: String get() = issue.projectId
        /**
         * Null when the issue has no assignee.
         */
        override val assigneeId: String? get() = issue.assignee?.accountId
        override val subTaskParent: BoardSubtaskParent? get() = issue.subTaskParent
    }
}
