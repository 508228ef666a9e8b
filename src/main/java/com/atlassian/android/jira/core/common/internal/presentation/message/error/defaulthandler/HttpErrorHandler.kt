package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler

import retrofit2.HttpException

/**
 * Message Handler to display an error message on HttpException
 *
 * Should be used when we've got an error from the BE.
 */
class HttpErrorHandler : SnackbarErrorHandler() {

    override val messageResId: Int = R.string.error_http

    /**
     * Every retrofit HttpException, whatever its status code, gets the same generic snackbar text.
     */
    override fun canHandle(e: Throwable): Boolean = e is HttpException
}
