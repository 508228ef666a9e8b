/*
 * Holds the collaborators for SessionTimeoutPresenterContext as constructor properties and exposes
 * them without change.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.user.UserContextProvider

class SessionTimeoutPresenterContextImpl(
    override val markAccountAsNotified: MarkAccountAsNotified,
    override val showSessionTimeoutScreenForNextAccount: ShowSessionTimeoutScreenForNextAccount,
    override val authAnalytics: AuthAnalytics,
    override val userContextProvider: UserContextProvider?
) : SessionTimeoutPresenterContext
