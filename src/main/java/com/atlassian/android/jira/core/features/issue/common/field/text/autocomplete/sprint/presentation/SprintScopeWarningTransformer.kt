package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import com.atlassian.android.jira.core.features.sprints.data.BasicSprint
import com.atlassian.android.jira.core.features.sprints.data.SprintSuggestion
import com.atlassian.jira.feature.project.isActive
import javax.inject.Inject

class SprintScopeWarningTransformer @Inject constructor() {

    /**
     * Gets the scope warning for changing the sprint on an issue.
     *
     * We always warn if:
     * - we have a different project ( +/- other scope changes)
     * - we move to an active sprint OR move from an active sprint
     * @param projectKey - the key for the current project the issue belongs to
     * @param currentSprint - the current sprint the issue belongs to
     * @param newSprintSuggestion - the sprint we would like to move the issue to
     * @param isNewIssue - whether the issue is being created
     *
     */
    internal fun getSprintScopeWarning(
        projectKey: String,
        currentSprint: BasicSprint?,
        newSprintSuggestion: SprintSuggestion?,
        isNewIssue: Boolean = false
    ): SprintScopeWarning {
        val newSprint: BasicSprint? = newSprintSuggestion?.sprint
        // A null suggestion means moving to the backlog. It counts as the same project, so only
        // sprint-state warnings can apply.
        val sameProject = newSprintSuggestion?.projectKeys?.contains(projectKey) ?: true
        val differentProject = !sameProject

        // Branch order matters. For a new issue moving to an active sprint in another project, the
        // result is NewToAnotherProjectWithScopeChange, not ToAnotherProjectWithScopeChange.
        return when {
            !differentProject && isNewIssue && newSprint != null && newSprint.isActive() -> SprintScopeWarning.FromNewToActive
            !differentProject && currentSprint == null && newSprint != null && newSprint.isActive() && !isNewIssue -> SprintScopeWarning.FromBacklogToActive
            // Any current sprint that is not active is treated as a future sprint here.
            !differentProject && currentSprint != null && !currentSprint.isActive() && newSprint != null && newSprint.isActive() -> SprintScopeWarning.FromFutureToActive
            // Moving from one active sprint to another active sprint in the same project falls
            // through to None.
            !differentProject && currentSprint != null && currentSprint.isActive() && newSprint == null -> SprintScopeWarning.FromActiveToBacklog
            !differentProject && currentSprint != null && currentSprint.isActive() && newSprint != null && !newSprint.isActive() -> SprintScopeWarning.FromActiveToFutureSprint
            differentProject && isNewIssue && newSprint != null && newSprint.isActive() -> SprintScopeWarning.NewToAnotherProjectWithScopeChange
            differentProject && ((currentSprint != null && currentSprint.isActive()) || (newSprint != null && newSprint.isActive())) -> SprintScopeWarning.ToAnotherProjectWithScopeChange
            differentProject && isNewIssue -> SprintScopeWarning.NewToAnotherProject
            differentProject -> SprintScopeWarning.ToAnotherProject
            else -> SprintScopeWarning.None
        }
    }
}
