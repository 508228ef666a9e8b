/*
 * Shows a snackbar when the media viewer cannot open a file. It claims only MediaOpenException and
 * passes its message resource to the SnackbarErrorHandler base.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.MediaOpenException
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler

internal class MediaViewerOpenErrorHandler : SnackbarErrorHandler() {
    override fun canHandle(e: Throwable): Boolean = e is MediaOpenException
    override val messageResId: Int = R.string.mediaservices_viewer_notification_cant_open_file
}
