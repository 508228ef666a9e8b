/*
 * Names each warning a sprint change can raise, set by the sprint states moved between and whether
 * the project changes.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

enum class SprintScopeWarning {
    FromNewToActive,
    FromBacklogToActive,
    FromFutureToActive,
    FromActiveToBacklog,
    FromActiveToFutureSprint,
    NewToAnotherProjectWithScopeChange,
    ToAnotherProjectWithScopeChange,
    NewToAnotherProject,
    ToAnotherProject,
    None
}
