/*
 * State transform that clears the stored create parameters to null.
 */
package com.atlassian.android.jira.core.features.backlog.data

internal object DefaultBacklogInlineCreateCreateFullReset :
		(DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State {
	override fun invoke(state: DefaultBacklogInlineCreate.State) =
			state.copy(createParameters = null)
}
