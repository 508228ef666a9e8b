/*
 * State transform that clears the full-create parameters and sets createWithMedia back to false.
 */
package com.atlassian.android.jira.core.features.backlog.data

internal object DefaultBacklogInlineCreateOnFullCreateReset :
		(DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State {
	override fun invoke(state: DefaultBacklogInlineCreate.State) =
			state.copy(
					createParameters = null,
					createWithMedia = false
			)
}
