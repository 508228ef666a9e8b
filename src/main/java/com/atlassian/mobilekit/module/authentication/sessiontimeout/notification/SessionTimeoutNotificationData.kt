package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/** The account a session timeout notification is about. */
data class SessionTimeoutNotificationData(
    val remoteAccountId: RemoteAccountId,
    val environment: AuthEnvironment,
    val email: String,
)
