/*
 * Fills a create-issue input builder with the summary, the issue type id and the project id, each
 * as a string. A sprint value is added under the sprint custom field only when three conditions
 * hold: a sprint is given, create has a non-null sprintCustomField, and its board meta is not
 * agility.
 */
package com.atlassian.android.jira.core.features.backlog.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldId
import com.atlassian.android.jira.core.features.issue.common.field.common.data.remote.CreateIssueInput.Companion.CreateIssueInputBuilder
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType
import com.atlassian.android.jira.core.features.sprints.data.Sprint

internal class DefaultBacklogInlineCreateInput(
	private val summary: String,
	private val issueType: IssueType,
	private val projectId: Long,
	private val sprint: Sprint?,
	private val create: DefaultBacklogInlineCreate
) : (CreateIssueInputBuilder) -> Unit {
	override fun invoke(newInput: CreateIssueInputBuilder) {
		newInput.field(
				IssueFieldId.SUMMARY,
				summary
		)
		newInput.identifiableField(
				IssueFieldId.ISSUE_TYPE,
				issueType.id.toString()
		)
		newInput.identifiableField(
				IssueFieldId.PROJECT,
				projectId.toString()
		)
		// With no sprint, the input carries only summary, issue type and project.
		if (sprint != null) {
			val sprintCustomField = create.sprintCustomField
			// If either check fails, the sprint is silently left out and no error is raised.
			if (sprintCustomField != null && !create.boardMeta.isAgility) {
				newInput.field(
						sprintCustomField,
						sprint.id
				)
			}
		}

	}
}
