package com.atlassian.mobilekit.eus.events

import com.atlassian.mobilekit.module.user.UserContext

/**
 * Monitors updates of the signed-in account belonging to a [UserContext]
 */
interface AccountUpdatesListenerApi {
    /**
     * Each call replaces any earlier monitoring with one scoped to this context.
     */
    fun startMonitoring(userContext: UserContext)
    fun stopMonitoring()
}
