/*
 * Backlog transform that returns its input unchanged.
 */
package com.atlassian.android.jira.core.features.backlog.data

internal object DefaultBacklogInlineCreateBacklogIdentity : (Backlog) -> Backlog {
	override fun invoke(it: Backlog) =
			it
}
