/*
 * Handles failures of secondary issue fetches. It shows a snackbar only for dev-summary fetch
 * failures, and only when the constructor flag allows it.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.app.SnackbarMessage
import com.atlassian.android.jira.core.common.internal.presentation.message.error.SecondaryIssueFetchException
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate

class SecondaryFetchErrorHandler(
  private val showDevSummaryErrorEnabled: Boolean
) : SnackbarErrorHandler() {
  override val messageResId: Int
    get() = R.string.error_secondary_fetch_failed

  override fun canHandle(e: Throwable): Boolean = e is SecondaryIssueFetchException

  override fun handle(
    e: Throwable,
    messageDelegate: MessageDelegate,
    action: (() -> Unit)
  ) {
    // For any other SecondaryIssueFetchException subtype, or when showDevSummaryErrorEnabled is
    // false, nothing is queued, so the error is absorbed without a message.
    if (showDevSummaryErrorEnabled && e is SecondaryIssueFetchException.DevSummaryFetchException) {
      messageDelegate.addToDisplayQueue(
        SnackbarMessage(messageResId, length = 0, action = action)
      )
    }
  }
}
