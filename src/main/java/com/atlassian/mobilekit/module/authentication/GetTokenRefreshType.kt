/*
 * Declares a callable that decides, from an OAuth token set, which kind of token refresh applies.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import org.jose4j.jwt.MalformedClaimException
import org.jose4j.jwt.consumer.InvalidJwtException

interface GetTokenRefreshType {
    /**
     * Callers must handle these jose4j exceptions, which are raised when a token cannot be parsed
     * or a claim is malformed.
     */
    @Throws(MalformedClaimException::class, InvalidJwtException::class)
    operator fun invoke(tokens: AuthTokenOAuth): TokenRefreshType
}
