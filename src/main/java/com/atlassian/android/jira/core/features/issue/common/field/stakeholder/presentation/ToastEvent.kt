/*
 * Two-value outcome, Success or Failure, used to pick which toast to show.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

sealed class ToastEvent {
    data object Success : ToastEvent()
    data object Failure : ToastEvent()
}
