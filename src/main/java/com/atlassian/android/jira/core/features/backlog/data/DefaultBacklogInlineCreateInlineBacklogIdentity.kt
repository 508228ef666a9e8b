/*
 * Backlog transform that returns the same backlog it is given.
 */
package com.atlassian.android.jira.core.features.backlog.data

internal object DefaultBacklogInlineCreateInlineBacklogIdentity : (Backlog) -> Backlog {
	override fun invoke(it: Backlog) =
			it
}
