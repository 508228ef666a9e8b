/*
 * Logs the user out when an authentication error arrives. It claims only AuthenticationException
 * errors whose hasAnotherAccount flag is false, and handling them calls the authentication
 * delegate instead of showing a message.
 */
package com.atlassian.android.jira.core.common.internal.presentation.message.error.defaulthandler

import com.atlassian.android.jira.core.common.internal.presentation.message.error.AuthenticationException
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.AuthenticationDelegate
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorHandler
import com.atlassian.android.jira.core.common.internal.presentation.message.MessageDelegate

class AccountAuthenticationErrorHandler(
    val authenticationDelegate: AuthenticationDelegate
) : ErrorHandler {
    /**
     * Errors with hasAnotherAccount set, and every other exception type, return false here.
     */
    override fun canHandle(e: Throwable): Boolean =
        e is AuthenticationException && !e.hasAnotherAccount

    override fun handle(
        e: Throwable,
        messageDelegate: MessageDelegate,
        action: () -> Unit
    ) {
        // The current account's data is kept, not wiped, and a notification is requested. Nothing
        // is added to the message queue, and the action is never invoked.
        authenticationDelegate.requestLogout(
            wipeAllCurrentAccountData = false,
            showNotification = true,
            gslEnabled = true
        )
    }
}
