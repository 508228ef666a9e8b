/*
 * Replaces the state's sprint ids with the given sprints' ids followed by -1L. For example,
 * sprints 5 and 7 give [5, 7, -1].
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.sprints.data.Sprint

internal class DefaultBacklogInlineCreateOnSprintsChanged(
	private val sprints: List<Sprint>
) : (DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State {
	override fun invoke(state: DefaultBacklogInlineCreate.State) =
			state.copy(
					sprintIds = sprints.map { it.id }
							.plus(-1L)
			)
}
