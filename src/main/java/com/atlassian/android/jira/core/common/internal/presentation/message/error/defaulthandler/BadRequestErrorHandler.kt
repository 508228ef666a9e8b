/*
 * Shows a snackbar only for Retrofit HTTP errors whose status is exactly 400. Other codes, such as
 * 401 or 500, and any non-HTTP error, make canHandle return false.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler

import retrofit2.HttpException

class BadRequestErrorHandler : SnackbarErrorHandler() {
    override fun canHandle(e: Throwable): Boolean = e is HttpException && e.code() == 400

    override val messageResId: Int = R.string.error_bad_request
}
