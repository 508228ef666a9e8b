/*
 * Emits a create-issue event marked fromMedia true, carrying the given sprint and board id. Either
 * may be null and is passed through unchanged.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.backlog.data.DefaultBacklogInlineCreate.CreateIssueEvent
import com.atlassian.android.jira.core.features.sprints.data.Sprint

import rx.subjects.PublishSubject

internal class DefaultBacklogInlineCreateModelCreateIssueFromMedia(
	private val createEvents: PublishSubject<CreateIssueEvent>
) : (Sprint?, Long?) -> Unit {

	override fun invoke(sprint: Sprint?, boardId: Long?) {
		createEvents.onNext(
				CreateIssueEvent(
						sprint = sprint,
						fromMedia = true,
						boardId = boardId
				)
		)
	}
}
