package com.atlassian.android.jira.core.common.internal.presentation.message.error

import com.atlassian.mobilekit.module.authentication.error.TokenError

/**
 * Describes way of handling any token errors while authentication.
 */
interface TokenErrorHandler {
    /**
     * Gets token errors of every type. An implementation may ignore the types it does not act on.
     */
    fun handle(tokenError: TokenError)
}
