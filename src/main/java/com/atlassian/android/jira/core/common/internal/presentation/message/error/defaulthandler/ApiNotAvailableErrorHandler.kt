package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ApiNotAvailableException
import com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler.common.SnackbarErrorHandler

/**
 * <p>Message Handler to display an error message when a service isn't available on a specific instance.</p>
 * <p>Used when a API is turned off/not supported by the current server.</p>
 */
class ApiNotAvailableErrorHandler : SnackbarErrorHandler() {

    override val messageResId: Int = R.string.error_api_not_available_snackbar

    /**
     * Matches every ApiNotAvailableException whatever its api identifier, so all unavailable APIs
     * show the same snackbar text.
     */
    override fun canHandle(e: Throwable): Boolean = e is ApiNotAvailableException
}
