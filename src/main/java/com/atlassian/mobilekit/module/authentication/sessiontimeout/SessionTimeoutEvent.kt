package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount

/**
 * A change to a signed-in account's session timeout; [expiresAt] is in epoch milliseconds.
 */
sealed class SessionTimeoutEvent {
    abstract val account: AuthAccount

    /** A timeout seen in the first batch after start. */
    data class TimeoutLoaded(override val account: AuthAccount, val expiresAt: Long) : SessionTimeoutEvent()

    /** A timeout that appeared after the first batch. */
    data class TimeoutAdded(override val account: AuthAccount, val expiresAt: Long) : SessionTimeoutEvent()

    data class TimeoutChanged(override val account: AuthAccount, val expiresAt: Long) : SessionTimeoutEvent()

    /** The account is still signed in, but has no timeout any more. */
    data class TimeoutRemoved(override val account: AuthAccount) : SessionTimeoutEvent()

    /** The account was signed out. */
    data class AccountRemoved(override val account: AuthAccount) : SessionTimeoutEvent()
}
