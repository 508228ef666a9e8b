/*
 * Works out when an account's session expires, in epoch milliseconds, from the session-expiry
 * claim of its OAuth access token. Any exception is logged through analytics and turned into null,
 * as is a missing token, access token or claim.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.jwt.AccessToken
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthTokenEnum
import org.jose4j.jwt.consumer.InvalidJwtException

class DefaultGetSessionTimeout(
    private val authAnalytics: AuthAnalytics,
) : GetSessionTimeout {

    /**
     * A null result covers both failures and an absent value, so callers cannot tell them apart.
     */
    override suspend fun invoke(account: AuthAccount): Long? =
        runCatching { getSessionTimeoutThrowing(account) }
            .onFailure { throwable -> authAnalytics.logError(LOG_TAG, throwable) }
            .getOrNull()

    // A token that is not an OAuth token fails the cast; the failure is logged by invoke.
    @Throws(InvalidJwtException::class)
    private fun getSessionTimeoutThrowing(account: AuthAccount): Long? =
        (account.getAuthToken()?.getValue() as AuthTokenEnum.TypeOAuth?)
            ?.oauthToken
            ?.accessToken
            ?.let { accessToken -> AccessToken(accessToken = accessToken) }
            ?.sessionExpiresEpocSeconds
            ?.let { epocSeconds -> epocSeconds * ONE_SECOND_IN_MILLIS }

    companion object {
        /**
         * This value is passed to analytics as the tag on every logged failure.
         */
        const val LOG_TAG = "GetSessionTimeoutImpl"
        private const val ONE_SECOND_IN_MILLIS = 1000L
    }
}
