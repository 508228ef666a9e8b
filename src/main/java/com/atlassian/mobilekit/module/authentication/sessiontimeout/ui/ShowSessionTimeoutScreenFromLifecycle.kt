package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

/** Shows a due session timeout screen when the app comes to the front. */
interface ShowSessionTimeoutScreenFromLifecycle {
    suspend operator fun invoke()
}
