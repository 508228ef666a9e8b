/*
 * Shows a snackbar when the media viewer fails to download a file. It claims only
 * MediaDownloadException and passes its message resource to the SnackbarErrorHandler base.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.MediaDownloadException
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler

internal class MediaViewerDownloadErrorHandler : SnackbarErrorHandler() {
    override fun canHandle(e: Throwable): Boolean = e is MediaDownloadException
    override val messageResId: Int = R.string.mediaservices_viewer_error_download
}
