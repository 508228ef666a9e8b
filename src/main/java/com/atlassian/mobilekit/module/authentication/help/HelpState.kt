package com.atlassian.mobilekit.module.authentication.help

/** How many sign-in attempts in a row have ended without signing in, kept across restarts. */
interface HelpState {
    var failedLoginAttempts: Int
}
