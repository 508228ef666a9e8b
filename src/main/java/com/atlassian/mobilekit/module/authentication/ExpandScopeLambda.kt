/*
 * Captures an account id, the current and expanded OAuth tokens, and a storage flag. Invoking it
 * later passes them to AuthInternal.updateAccountAfterTokenRefresh and returns that call's
 * AuthToken.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

internal class ExpandScopeLambda(
    private val authInternal: AuthInternal,
    private val tokens: AuthTokenOAuth,
    private val expandedTokens: AuthTokenOAuth,
    private val accountId: String,
    private val updateStorage: Boolean
) {
    operator fun invoke(): AuthToken {
        return authInternal.updateAccountAfterTokenRefresh(
            tokens,
            expandedTokens,
            accountId,
            updateStorage
        )
    }
}
