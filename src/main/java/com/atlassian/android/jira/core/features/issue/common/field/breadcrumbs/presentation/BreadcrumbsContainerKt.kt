/*
 * Turns breadcrumbs content into a row with three tappable parts and maps each tap to an edit
 * request. Every request uses the same breadcrumbs field key, sets isUpdatingContent and uses type
 * UPDATE; they differ only in the BreadcrumbsAction they carry. When no listener is given, taps do
 * nothing.
 */
package com.atlassian.android.jira.core.features.issue.common.field.breadcrumbs.presentation

import androidx.compose.runtime.Composable

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.field.breadcrumbs.presentation.BreadcrumbsContent

@Composable
internal fun BreadcrumbItemContent(
    content: BreadcrumbsContent,
    onCompleteEditListener: ((EditRequest) -> Unit)?
) {
    // Sends nothing when the content has no project, so a tap on a missing project is ignored.
    val projectClicked: () -> Unit = {
        content.project?.let { project ->
            onCompleteEditListener?.invoke(
                EditRequest(
                    fieldKey = "com.jira.android.issue.field_key:breadcrumbs",
                    request = BreadcrumbsAction.ProjectClicked(project.key),
                    isUpdatingContent = true,
                    editType = EditRequest.EditType.UPDATE
                )
            )
        }
    }

    // Wraps the parent's key string in an IssueKey for the action, and sends nothing when there is
    // no parent.
    val parentClicked: () -> Unit = {
        content.parent?.let { parent ->
            onCompleteEditListener?.invoke(
                EditRequest(
                    fieldKey = "com.jira.android.issue.field_key:breadcrumbs",
                    request = BreadcrumbsAction.ParentClicked(IdOrKey.IssueIdOrKey.IssueKey(parent.key)),
                    isUpdatingContent = true,
                    editType = EditRequest.EditType.UPDATE
                )
            )
        }
    }

    // The issue key is a non-null String here, so this request is sent whenever a listener exists.
    val issueKeyClicked: () -> Unit = {
        onCompleteEditListener?.invoke(
            EditRequest(
                fieldKey = "com.jira.android.issue.field_key:breadcrumbs",
                request = BreadcrumbsAction.IssueKeyClicked(content.issueKey),
                isUpdatingContent = true,
                editType = EditRequest.EditType.UPDATE
            )
        )
    }

    // Missing project and parent values reach BreadcrumbsRow as nulls, and BreadcrumbsRow decides
    // how to show the absent parts.
    content.run {
        BreadcrumbsRow(
            project?.name,
            project?.avatar,
            parent?.key,
            parent?.issueType?.icon,
            issueKey,
            issueType.icon,
            isIssueKeyClickEnabled,
            projectClicked,
            parentClicked,
            issueKeyClicked
        )
    }
}
