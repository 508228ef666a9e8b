package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint

/**
 * Adds the issue to the board when a board id is given, otherwise to the given sprint,
 * or to the backlog list when there is no sprint.
 */
internal class DefaultBacklogInlineCreateAddIssueToBacklog(
	private val boardId: Long?,
	private val issue: BacklogIssue,
	private val sprint: Sprint?,
	private val create: DefaultBacklogInlineCreate
) : (Backlog) -> Backlog {
	/**
	 * A non-null board id wins even when a sprint is also given, and the sprint is then ignored.
	 */
	override fun invoke(backlog: Backlog): Backlog =
			if (boardId != null) {
				backlog.copy(board = backlog.board + issue)
			} else if (sprint == null) {// not in a sprint view
				backlog.copy(backlog = backlog.backlog + issue)
			} else {
				// Placing the issue in the sprint is left to the owning create object.
				create.addIssueToSprint(backlog, sprint, issue)
			}
}
