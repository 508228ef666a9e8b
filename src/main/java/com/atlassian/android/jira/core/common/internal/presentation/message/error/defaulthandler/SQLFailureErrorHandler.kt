/*
 * Records android.database.SQLException failures through ErrorEventLogger without showing anything
 * to the user.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import android.database.SQLException
import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate

class SQLFailureErrorHandler : ErrorHandler {

  override fun canHandle(e: Throwable): Boolean = e is SQLException

  override fun handle(
    e: Throwable,
    messageDelegate: MessageDelegate,
    action: (() -> Unit)
  ) {
    // Logging is the only effect, so no message is queued for SQL failures.
    ErrorEventLogger.logError(e, "SQLException detected")
  }
}
