package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * What the session timeout screen shows: whose session it is, how long is left ([interval], only
 * for a session that is about to time out) and whether it was opened from a system notification.
 */
data class NotificationContent(
    val accountId: RemoteAccountId,
    val environment: AuthEnvironment,
    val email: String,
    val interval: Interval?,
    val type: Type,
    val fromSystemUI: Boolean,
)
