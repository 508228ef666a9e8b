/*
 * Turns an AuthenticationException that reports another available account into a dialog rather
 * than ending the session. canHandle filters on hasAnotherAccount, then handle queues a
 * ForcedOutDialogMessage on the given MessageDelegate. The dialog's positive button asks the
 * AuthenticationDelegate to start a new-account flow, and its negative button only closes the
 * dialog.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import androidx.appcompat.app.AlertDialog
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.AuthenticationException
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.app.DialogMessage
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate

/**
 * ErrorHandler for AuthenticationExceptions raised while another account is available.
 */
class MultiAccountAuthenticationErrorHandler(
  val authenticationDelegate: AuthenticationDelegate
) : ErrorHandler {

  override fun canHandle(e: Throwable): Boolean {
    // An AuthenticationException with hasAnotherAccount false is left to other handlers.
    return e is AuthenticationException && e.hasAnotherAccount
  }

  override fun handle(
    e: Throwable,
    messageDelegate: MessageDelegate,
    action: (() -> Unit)
  ) {
    // Every matched error gets the same dialog, whatever the exception details or action.
    messageDelegate.addToDisplayQueue(ForcedOutDialogMessage(authenticationDelegate))
  }

  private class ForcedOutDialogMessage(
    val authenticationDelegate: AuthenticationDelegate
  ) : DialogMessage(R.string.error_unauthorized_multi_account) {

    override fun configure(builder: AlertDialog.Builder): AlertDialog.Builder = builder.apply {
      // Qualified with the message class because the receiver inside apply is the builder; closing
      // the dialog by any route reaches the message's own dismiss.
      setOnDismissListener { this@ForcedOutDialogMessage.dismiss() }
      setMessage(message)
      setPositiveButton(R.string.error_unauthorized_multi_account_resolve) { _, _ ->
        authenticationDelegate.requestNewAccountFlow()
      }
      setNegativeButton(R.string.error_unauthorized_multi_account_cancel, null)
    }
  }
}
