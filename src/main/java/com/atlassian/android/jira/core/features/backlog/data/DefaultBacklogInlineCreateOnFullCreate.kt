/*
 * State transform that stores the full-create parameters and records whether the create came from
 * media.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.issue.create.CreateIssueParameters

internal class DefaultBacklogInlineCreateOnFullCreate(
	private val createIssueProperties: CreateIssueParameters,
	private val fromMedia: Boolean
) : (DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State {
	override fun invoke(state: DefaultBacklogInlineCreate.State) =
			state.copy(
					createParameters = createIssueProperties,
					createWithMedia = fromMedia
			)
}
