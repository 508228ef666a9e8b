/*
 * Shows a task's parent field inline as a tappable card: a small title label with a list row for
 * the parent task below it. ParentInlineField gets a Task from the field and the optional edit
 * request, and wraps everything in one clickable surface that calls the view's onRequestEdit.
 * Content draws the task's summary, key, priority icon, status lozenge and issue-type icon. Done
 * state and lozenge colour come from two separate mappings of the task's status.
 */
package com.atlassian.android.jira.core.features.issue.common.field.parent.inline.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.Task
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.jira.core.features.issue.common.field.text.status.Status
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import com.atlassian.jira.infrastructure.compose.ui.AsyncImage
import com.atlassian.jira.infrastructure.compose.ui.theme.jiraClickable
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.mobilekit.atlaskit.compose.components.Lozenge
import com.atlassian.mobilekit.atlaskit.compose.components.LozengeType

@Composable
fun ParentInlineField(
    parent: FieldView,
    field: IssueField,
    request: EditRequest?
) {
    // A null result leaves only the title label on the card.
    val content = field.getRequestElseContentAs(Task::class.java, request)
    JiraTheme {
        // The click modifier sits on the outer Surface, so a tap anywhere on the card, label or
        // task row, asks the parent view to start editing.
        Surface(
            modifier = Modifier.jiraClickable(onClick = { parent.onRequestEdit() }),
            content = {
                Box(
                    modifier = Modifier
                        .heightIn(min = 64.dp)
                        .padding(vertical = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 64dp minimum height on the Box around this column keeps the card the
                    // same size when there is no task and only the label shows.
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // A null title becomes an empty string, so the label row stays in place.
                        Text(
                            modifier = Modifier.padding(start = 16.dp),
                            text = field.title.orEmpty(),
                            color = JiraTheme.colors.textSecondary,
                            style = JiraTheme.typography.labelSmall
                        )
                        // With no task, nothing is drawn under the label.
                        content?.let { Content(it) }
                    }
                }
            }
        )
    }
}

@Composable
internal fun Content(task: Task) {
    // Done state comes from DisplayStatusCategory.fromStatus, not from the raw category key that
    // the lozenge uses, so strike-through and lozenge colour can differ if those mappings
    // disagree.
    val isDoneTask = DisplayStatusCategory.fromStatus(task.status) == DisplayStatusCategory.DONE
    // A done task's summary is struck through and drawn in the secondary colour; any other task
    // uses the primary colour with no decoration.
    ListItem(
        headlineContent = {
            Text(
                text = task.summary,
                color = if (isDoneTask) JiraTheme.colors.textSecondary else JiraTheme.colors.textPrimary,
                style = JiraTheme.typography.bodyMedium,
                textDecoration = if (isDoneTask) TextDecoration.LineThrough else null
            )
        },
        supportingContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = task.key,
                    style = JiraTheme.typography.labelSmall
                )
                // The priority icon is drawn only when both the priority and its icon URL are
                // non-null. The fixed 16dp box keeps the row's height steady while the image
                // loads.
                task.priority?.iconUrl?.let { url ->
                    Box(
                        modifier = Modifier.size(16.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        AsyncImage(
                            url,
                            contentDescription = null,
                            size = 16.dp
                        )
                    }
                }
                // The lozenge shows the status name as given; only its colour style comes from the
                // category key.
                Lozenge(
                    text = task.status.name,
                    textStyle = JiraTheme.typography.labelMedium,
                    lozengeType = task.status.toLozengeType()
                )
            }
        },
        leadingContent = {
            AsyncImage(
                task.issueType.icon,
                null,
                16.dp
            )
        }
    )
}

/**
 * The match is exact: a key of "done" gives Success, "indeterminate" gives InProgress, and any
 * other key, such as "Done" or "new", falls back to Default.
 */
private fun Status.toLozengeType(): LozengeType = when (category.key) {
    "done" -> LozengeType.Success
    "indeterminate" -> LozengeType.InProgress
    else -> LozengeType.Default
}
