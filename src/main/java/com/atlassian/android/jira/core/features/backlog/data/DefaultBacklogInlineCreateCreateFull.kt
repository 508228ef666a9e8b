/*
 * State transform that stores the given create parameters in the state, leaving every other state
 * field as it was.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters

internal class DefaultBacklogInlineCreateCreateFull(
	private val createProperties: CreateIssueParameters
) : (DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State {
	override fun invoke(state: DefaultBacklogInlineCreate.State) =
			state.copy(
					createParameters = createProperties
			)
}
