/*
 * Shows a snackbar for alert-linking failures. It claims only AlertLinkingException and passes its
 * message resource to the SnackbarErrorHandler base.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.AlertLinkingException
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler

internal class AlertLinkingErrorHandler : SnackbarErrorHandler() {
    override fun canHandle(e: Throwable): Boolean = e is AlertLinkingException
    override val messageResId: Int = R.string.error_alert_linking
}
