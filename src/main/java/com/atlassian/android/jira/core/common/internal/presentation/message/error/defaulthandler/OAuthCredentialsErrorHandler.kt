/*
 * Expires the session when an error shows that the OAuth credentials are wrong. canHandle accepts
 * a TokenError of type WRONG_CREDENTIALS, either thrown directly or as the immediate cause of an
 * MkAuthException. handle then calls onSessionExpired on the AuthenticationDelegate and queues no
 * message.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.common.internal.data.remote.interceptor.MkAuthException
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import com.atlassian.mobilekit.module.authentication.error.TokenError

/**
 * Handles OAuth errors caused by invalid credentials by expiring the session.
 */
class OAuthCredentialsErrorHandler(private val authenticationDelegate: AuthenticationDelegate) :
  ErrorHandler {

  override fun canHandle(e: Throwable): Boolean {
    return isInvalidCredentialsError(e) || isAuthErrorWithInvalidCredentials(e)
  }

  private fun isInvalidCredentialsError(
    error: Throwable?
  ) = error is TokenError && error.errorType === TokenError.Type.WRONG_CREDENTIALS

  /**
   * Only one level of wrapping is looked through: a TokenError nested deeper, or a null cause,
   * gives false.
   */
  private fun isAuthErrorWithInvalidCredentials(
    error: Throwable?
  ) = error is MkAuthException && isInvalidCredentialsError(error.cause)

  override fun handle(
    e: Throwable,
    messageDelegate: MessageDelegate,
    action: (() -> Unit)
  ) {
    authenticationDelegate.onSessionExpired()
  }
}
