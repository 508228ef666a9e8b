/*
 * Implements the SessionTimeoutPresenter interface by calling the composable
 * SessionTimeoutPresenter function with the stored context and the given notification content.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.runtime.Composable

class SessionTimeoutPresenterImpl(
    private val context: SessionTimeoutPresenterContext
) :
    SessionTimeoutPresenter {

    @Composable
    override fun invoke(notificationContent: NotificationContent): SessionTimeoutModel {
        return SessionTimeoutPresenter(context, notificationContent)
    }
}
