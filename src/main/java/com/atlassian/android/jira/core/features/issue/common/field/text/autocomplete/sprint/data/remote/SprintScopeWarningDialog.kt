/*
 * Shows a confirm/cancel alert warning that changing an issue's sprint, or moving it to a sprint
 * in another project, affects sprint scope. The title and body are both chosen from the state's
 * sprintScopeWarning and read the same SprintSearchState. The state must carry every name and the
 * issue key that the chosen warning formats in, or a non-null assertion throws during composition.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.SprintSearchState
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintScopeWarning
import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.jira.infrastructure.compose.ui.JiraAlertDialog

@Composable
fun SprintScopeWarningDialog(
    sprintSearchState: SprintSearchState,
    confirm: () -> Unit,
    cancel: () -> Unit
) {
    // Dismissing the dialog outside its buttons calls cancel, the same as the Cancel button, so
    // callers get only two outcomes.
    JiraAlertDialog(
        onDismissRequest = cancel,
        confirmButton = {
            TextButton(onClick = confirm) {
                Text(text = stringResource(R.string.common_action_ok))
            }
        },
        dismissButton = {
            TextButton(onClick = cancel) {
                Text(text = stringResource(R.string.common_action_cancel))
            }
        },
        title = { Text(text = getTitleForWarning(sprintSearchState)) },
        text = {
            Text(text = getBodyForWarning(sprintSearchState))
        }
    )
}

@Composable
private fun getTitleForWarning(
    state: SprintSearchState
): String {
    // Only the two project-move warnings name a destination in the title. Every other case,
    // including None and null, gets the generic scope-affected title.
    return when (state.sprintScopeWarning) {
        SprintScopeWarning.ToAnotherProjectWithScopeChange, SprintScopeWarning.ToAnotherProject -> {
            // For these warnings newlySelectedSprint must be non-null. The identity check against
            // BasicSprint.DEFAULT shows the backlog label instead of a sprint name. Otherwise the
            // name comes from the selection itself, not from its nested sprint as in the body.
            val title = state.newlySelectedSprint!!.run {
                if (sprint === BasicSprint.DEFAULT) {
                    stringResource(id = R.string.backlog_title)
                } else {
                    name
                }
            }
            stringResource(id = R.string.sprint_warning_title_link_to_project, title)
        }
        else -> stringResource(id = R.string.sprint_warning_title_scope_affected)
    }
}

@Composable
private fun getBodyForWarning(
    state: SprintSearchState
): String {
    // Names are resolved once before the when. Each branch asserts non-null only on the values its
    // string actually formats, so a missing value that a branch does not use is harmless.
    val activeSprintName: String? = state.selectedSprint?.name
    // newSprintName is null when nothing is newly selected or its sprint is null. It is the
    // backlog label when the sprint is the DEFAULT instance.
    val newSprintName: String? = state.newlySelectedSprint?.let {
        if (it.sprint === BasicSprint.DEFAULT) {
            stringResource(id = R.string.backlog_title)
        } else {
            it.sprint?.name
        }
    }
    val issueKey = state.currentIssueKey
    val projectName = state.projectName
    return when (state.sprintScopeWarning) {
        SprintScopeWarning.FromActiveToBacklog -> stringResource(
            id = R.string.sprint_scope_warning_from_active_to_backlog,
            activeSprintName!!,
            issueKey!!
        )

        SprintScopeWarning.FromBacklogToActive -> stringResource(
            id = R.string.sprint_scope_warning_from_backlog_to_active,
            newSprintName!!,
            issueKey!!
        )

        SprintScopeWarning.FromFutureToActive -> stringResource(
            id = R.string.sprint_scope_warning_from_future_to_active,
            newSprintName!!,
            issueKey!!,
            activeSprintName!!
        )

        SprintScopeWarning.FromActiveToFutureSprint -> stringResource(
            id = R.string.sprint_scope_warning_from_active_to_future_sprint,
            activeSprintName!!,
            issueKey!!,
            newSprintName!!
        )

        SprintScopeWarning.FromNewToActive -> stringResource(
            id = R.string.sprint_scope_warning_from_new_to_active,
            newSprintName!!,
        )
        // projectName is passed without an assertion, so a null value reaches the formatter as is.
        // newSprintName and issueKey are supplied twice in the argument list.
        SprintScopeWarning.ToAnotherProjectWithScopeChange -> stringResource(
            R.string.sprint_scope_warning_from_active_to_another_project,
            newSprintName!!, projectName, issueKey!!, newSprintName, issueKey
        )
        SprintScopeWarning.ToAnotherProject -> stringResource(
            R.string.sprint_scope_warning_to_another_project,
            newSprintName!!, projectName, issueKey!!, newSprintName, issueKey
        )
        SprintScopeWarning.NewToAnotherProject -> stringResource(
            R.string.sprint_scope_warning_from_new_to_another_project,
            newSprintName!!, projectName, newSprintName
        )
        SprintScopeWarning.NewToAnotherProjectWithScopeChange -> stringResource(
            R.string.sprint_scope_warning_from_new_to_a_sprint_in_another_project,
            newSprintName!!, projectName, newSprintName
        )

        // With no warning the body is empty, while the title still falls back to the
        // scope-affected text.
        SprintScopeWarning.None, null -> ""
    }
}
