/*
 * State transform that replaces the state's backlog transform with the one built by
 * create.addIssueToBacklog from the sprint, issue and board id given here.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint

internal class DefaultBacklogInlineCreateInlineCreateIssue(
	private val create: DefaultBacklogInlineCreate,
	private val sprint: Sprint?,
	private val issue: BacklogIssue,
	private val boardId: Long?
) : (DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State {
	override fun invoke(state: DefaultBacklogInlineCreate.State) =
			state.copy(
					transformBacklog = create.addIssueToBacklog(
							sprint,
							issue,
							boardId
					)
			)
}
