package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/** Makes the session timeout screen's model for the notification it shows. */
interface SessionTimeoutPresenter {
    @Composable
    operator fun invoke(notificationContent: NotificationContent): SessionTimeoutModel
}

/**
 * What the session timeout screen shows. A session that is about to time out shows its screen;
 * an expired one goes straight to the login. [newAccountId] is the account a login added.
 */
data class SessionTimeoutState(
    val interval: Interval?,
    val email: String,
    val environment: AuthEnvironment,
    val isSessionTimeout: Boolean,
    val newAccountId: LocalAccountId?,
    val shouldDismiss: Boolean,
)

/**
 * The screen's state and what it calls back: [onPrimaryCtaClick] with the login's result,
 * [onDismiss] when the user leaves the screen and [onLoginClick] when the login button is tapped.
 */
class SessionTimeoutModel(
    val state: SessionTimeoutState,
    val onPrimaryCtaClick: (NotificationResult) -> Unit,
    val onDismiss: () -> Unit,
    val onLoginClick: () -> Unit,
)
