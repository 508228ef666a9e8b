/*
 * Maps network failures to a snackbar with the no-network string through SnackbarErrorHandler.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.apollographql.apollo3.exception.ApolloNetworkException
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler
import java.io.IOException

class NetworkErrorHandler : SnackbarErrorHandler() {

  override val messageResId: Int
    get() = R.string.error_no_network

  /**
   * ConnectException and SocketTimeoutException extend IOException, so they match here too.
   */
  override fun canHandle(e: Throwable):
    Boolean = e is IOException || e is ApolloNetworkException
}
