package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler
import java.net.HttpURLConnection
import retrofit2.HttpException

/**
 * A backlog change the site refused as forbidden (HTTP 403), told as the board's permission error
 * rather than the generic HTTP one.
 */
internal class CustomPermissionErrorHandler : SnackbarErrorHandler() {
    override fun canHandle(e: Throwable): Boolean =
        e is HttpException && e.code() == HttpURLConnection.HTTP_FORBIDDEN
    override val messageResId: Int = R.string.backlog_board_permission_error
}
