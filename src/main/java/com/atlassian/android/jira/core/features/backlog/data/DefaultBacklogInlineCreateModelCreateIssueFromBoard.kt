/*
 * Emits a create-issue event for a board id, with no sprint and fromMedia false. Observers
 * subscribed later do not see it.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.backlog.data.DefaultBacklogInlineCreate.CreateIssueEvent

import rx.subjects.PublishSubject

internal class DefaultBacklogInlineCreateModelCreateIssueFromBoard(
	private val createEvents: PublishSubject<CreateIssueEvent>
) : (Long) -> Unit {
	override fun invoke(boardId: Long) =
			createEvents.onNext(
					CreateIssueEvent(
							sprint = null,
							fromMedia = false,
							boardId = boardId
					)
			)
}
