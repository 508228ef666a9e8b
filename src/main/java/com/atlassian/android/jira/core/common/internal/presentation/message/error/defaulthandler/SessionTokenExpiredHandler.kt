/*
 * Expires the current session by calling onSessionExpired on the AuthenticationDelegate when a
 * Retrofit HttpException carries status 401.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate
import retrofit2.HttpException

/**
 * ErrorHandler for HTTP 401 errors. If detected, will expire the current session.
 */
class SessionTokenExpiredHandler(val authenticationDelegate: AuthenticationDelegate) :
  ErrorHandler {

  override fun canHandle(e: Throwable): Boolean {
    // Other status codes, such as 403, and errors that are not Retrofit HttpExceptions do not
    // match. A match queues no message.
    return e is HttpException && e.code() == 401
  }

  override fun handle(
    e: Throwable,
    messageDelegate: MessageDelegate,
    action: (() -> Unit)
  ) {
    authenticationDelegate.onSessionExpired()
  }
}
