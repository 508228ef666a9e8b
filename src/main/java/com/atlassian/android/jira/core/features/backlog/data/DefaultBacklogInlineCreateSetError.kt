/*
 * State transform that sets the state's error, where null clears it.
 */
package com.atlassian.android.jira.core.features.backlog.data

internal class DefaultBacklogInlineCreateSetError(
	private val error: Throwable?
) : (DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State {
	override fun invoke(state: DefaultBacklogInlineCreate.State) =
			state.copy(
					error = error
			)
}
