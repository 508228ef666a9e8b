/*
 * Maps refused connections and socket timeouts to a snackbar with the general network error string
 * through SnackbarErrorHandler.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler
import java.net.ConnectException
import java.net.SocketTimeoutException

class NetworkTimeoutErrorHandler : SnackbarErrorHandler() {

  override val messageResId: Int
    get() = R.string.error_network

  /**
   * Both types also extend IOException, so NetworkErrorHandler matches them as well.
   */
  override fun canHandle(e: Throwable):
    Boolean = e is ConnectException || e is SocketTimeoutException
}
