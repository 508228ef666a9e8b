/*
 * Emits a create-issue event for the given sprint, which may be null, with fromMedia false and no
 * board id. Only observers already subscribed to the PublishSubject receive it.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.backlog.data.DefaultBacklogInlineCreate.CreateIssueEvent
import com.atlassian.android.jira.core.features.sprints.data.Sprint

import rx.subjects.PublishSubject

internal class DefaultBacklogInlineCreateModelCreateIssue(
	private val createEvents: PublishSubject<CreateIssueEvent>
) : (Sprint?) -> Unit {
	override fun invoke(sprint: Sprint?) =
			createEvents.onNext(
					CreateIssueEvent(
							sprint = sprint,
							fromMedia = false,
							boardId = null
					)
			)
}
