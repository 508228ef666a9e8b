/*
 * Immutable snapshot of the inform-stakeholder form that the view model publishes for rendering.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

data class InformStakeholderState(
    val isReadyToInform: Boolean,
    val isFetchingLatestSubject: Boolean,
    val isSending: Boolean,
    val emailSubject: String,
    val emailMessage: String,
)
