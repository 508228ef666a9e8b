/*
 * Forces certain issue fields to be editable when the user may edit issues, by copying the issue
 * with each labeled and extra field passed through a rule chosen by field type.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.Permissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.ProjectPermission
import javax.inject.Inject

class FixEditMetaEditableUseCase @Inject constructor() {

    fun execute(issue: Issue, permissions: Permissions): Issue {
        val hasServiceAgentPermission = permissions.permissions.contains(ProjectPermission.SERVICEDESK_AGENT.key)
        val hasEditIssuePermission = permissions.permissions.contains(ProjectPermission.EDIT_ISSUES.key)

        // Without edit permission the issue comes back unchanged, even for story points.
        return if (hasEditIssuePermission) {
            // Labeled fields keep their keys, and null fields stay null through the safe call.
            issue.copy(
                labeledFields = issue
                    .labeledFields
                    .mapValues { (_, field) ->
                        field?.fixEditMetaEditable(hasServiceAgentPermission = hasServiceAgentPermission)
                    },
                moreFields = issue
                    .moreFields
                    .map { it.fixEditMetaEditable(hasServiceAgentPermission = hasServiceAgentPermission) }
            )
        } else {
            issue
        }
    }

    /**
     * A request type field becomes editable only with the service desk agent permission, story
     * points always does, and any other type keeps its flag.
     */
    private fun IssueField.fixEditMetaEditable(hasServiceAgentPermission: Boolean): IssueField = when (fieldType) {
        KnownType.JsdRequestType -> if (hasServiceAgentPermission) toEditable() else this
        KnownType.StoryPoints -> toEditable()
        else -> this
    }

    /**
     * Rebuilds the field through its builder instead of changing it in place.
     */
    private fun IssueField.toEditable(): IssueField = newBuilder().setEditable(true).build()
}
