package com.atlassian.mobilekit.module.authentication.tokens

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics

/** Where the token claim readers report a claim they could not read. */
internal interface AuthTokenOAuthExtensionsContext {
    fun logError(error: Throwable, message: String, attributes: Map<String, String> = emptyMap())
}

/** Reports through the sign-in analytics' error log, under the OAuth token's tag. */
internal class AuthTokenOAuthExtensionsContextImpl(
    private val tracker: AuthAnalytics,
) : AuthTokenOAuthExtensionsContext {
    override fun logError(error: Throwable, message: String, attributes: Map<String, String>) {
        val details = if (attributes.isEmpty()) message else "$message $attributes"
        tracker.logError(LOG_TAG, IllegalStateException(details, error))
    }

    private companion object {
        const val LOG_TAG = "AuthTokenOAuth"
    }
}

/** The account id claim of [token]'s id token. */
internal context(logs: AuthTokenOAuthExtensionsContext)
fun getAccountId(token: AuthTokenOAuth): Result<String?> = token.accountId

/** Whether the email of [token]'s id token is verified. */
internal context(logs: AuthTokenOAuthExtensionsContext)
fun isEmailVerified(token: AuthTokenOAuth): Result<Boolean> = token.isEmailVerified
