/*
 * Sends analytics for the sprint scope warning modal: a screen view when the warning is shown, and
 * a button click when the user confirms or cancels it. Both events use the same modal screen type
 * and carry the team-managed flag and a message ID. The message ID comes from the private mapping
 * at the end of the file, so a view and its later click report the same warning kind.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation

import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker

/**
 * Sent as the subject ID of the click event.
 */
private const val SPRINT_SCOPE_WARNING_MODAL = "sprintPickerWarningModal"
private const val MESSAGE_ID = "messageID"
/**
 * Attribute key whose value is "confirm" or "cancel", depending on isConfirmed.
 */
private const val ACTION_SELECTED = "actionSelected"

fun JiraUserEventTracker.trackSprintScopeWarningViewed(
    analytics: JiraUserEventTracker,
    isTeamManaged: Boolean,
    sprintWarning: SprintScopeWarning
) {
    analytics.trackScreenWithAttributes(
        AnalyticsScreenTypes.SprintPickerWarningModal,
        mapOf(
            "isTeamManaged" to isTeamManaged,
            MESSAGE_ID to sprintWarning.getAnalyticsName()
        )
    )
}

fun JiraUserEventTracker.trackSprintScopeWarningAction(
    analytics: JiraUserEventTracker,
    isTeamManaged: Boolean,
    sprintWarning: SprintScopeWarning,
    isConfirmed: Boolean
) {
    // Sends the view attributes plus ACTION_SELECTED, so isConfirmed = true reports "confirm" and
    // false reports "cancel".
    analytics.trackUIEvent(
        screen = AnalyticsScreenTypes.SprintPickerWarningModal,
        action = AnalyticAction.Clicked(AnalyticSubject.BUTTON),
        attributes = mapOf(
            "isTeamManaged" to isTeamManaged,
            MESSAGE_ID to sprintWarning.getAnalyticsName(),
            ACTION_SELECTED to if (isConfirmed) "confirm" else "cancel"
        ),
        subjectId = SPRINT_SCOPE_WARNING_MODAL
    )
}

/**
 * Gives each warning kind a fixed message ID. The when has no else branch, so adding a
 * SprintScopeWarning case needs a name here before the code compiles.
 */
private fun SprintScopeWarning.getAnalyticsName(): String {
    return when (this) {
        SprintScopeWarning.FromNewToActive -> "change-sprint-scope-new-to-active"
        SprintScopeWarning.FromBacklogToActive -> "change-sprint-scope-backlog-to-active"
        SprintScopeWarning.FromFutureToActive -> "change-sprint-scope-to-active"
        SprintScopeWarning.FromActiveToBacklog -> "change-sprint-scope-backlog-from-active"
        SprintScopeWarning.FromActiveToFutureSprint -> "change-sprint-scope-from-active"
        SprintScopeWarning.NewToAnotherProjectWithScopeChange -> "change-project-new-sprint-scope"
        SprintScopeWarning.ToAnotherProjectWithScopeChange -> "change-project-sprint-scope"
        SprintScopeWarning.NewToAnotherProject -> "change-project-new"
        SprintScopeWarning.ToAnotherProject -> "change-project"
        // Even with no warning, a literal "None" is reported rather than leaving the attribute
        // out.
        SprintScopeWarning.None -> "None"
    }
}
