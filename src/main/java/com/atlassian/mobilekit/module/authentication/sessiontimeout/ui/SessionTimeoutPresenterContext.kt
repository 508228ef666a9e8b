/*
 * Groups the collaborators a session-timeout presenter uses: notifying accounts, moving to the
 * next account, analytics, and an optional user context provider.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.user.UserContextProvider

interface SessionTimeoutPresenterContext {
    val markAccountAsNotified: MarkAccountAsNotified
    val showSessionTimeoutScreenForNextAccount: ShowSessionTimeoutScreenForNextAccount
    val authAnalytics: AuthAnalytics
    val userContextProvider: UserContextProvider?
}
