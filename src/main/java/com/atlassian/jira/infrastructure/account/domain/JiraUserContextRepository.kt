package com.atlassian.jira.infrastructure.account.domain

import com.atlassian.mobilekit.module.user.UserContext
import com.atlassian.mobilekit.module.user.UserContextProvider

/**
 * The workspace that the signed-in user works in, set by the app as accounts change.
 */
interface JiraUserContextRepository : UserContextProvider {

    fun updateContext(context: UserContext)
}
