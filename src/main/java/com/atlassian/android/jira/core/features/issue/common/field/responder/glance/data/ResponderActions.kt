/*
 * Models three actions on a responder entry, and each one carries the
 * RespondersListAdapter.ResponderListItem it applies to.
 */
package com.atlassian.android.jira.core.features.issue.common.field.responder.glance.data

import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersListAdapter

/**
 * Sealed, so a when over these actions can be exhaustive without an else branch, and adding a
 * subclass makes such a when report the missing case.
 */
sealed class ResponderActions {
  data class RemoveResponderAction(val item: RespondersListAdapter.ResponderListItem) : ResponderActions()
  data class AckResponderAction(val item: RespondersListAdapter.ResponderListItem) : ResponderActions()
  data class OpenResponderAlertAction(val item: RespondersListAdapter.ResponderListItem) : ResponderActions()
}
