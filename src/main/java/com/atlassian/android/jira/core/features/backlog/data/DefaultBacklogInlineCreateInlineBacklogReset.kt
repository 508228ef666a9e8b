/*
 * State transform that puts back the identity backlog transform, so later backlog passes change
 * nothing.
 */
package com.atlassian.android.jira.core.features.backlog.data

internal object DefaultBacklogInlineCreateInlineBacklogReset :
		(DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State {
	override fun invoke(state: DefaultBacklogInlineCreate.State) =
			state.copy(transformBacklog = DefaultBacklogInlineCreateInlineBacklogIdentity)
}
