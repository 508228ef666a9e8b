package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

/**
 * Shows the session timeout screen for the next signed-in account that has a notice due, and
 * tells whether it found one.
 */
interface ShowSessionTimeoutScreenForNextAccount {
    suspend operator fun invoke(): Boolean
}
