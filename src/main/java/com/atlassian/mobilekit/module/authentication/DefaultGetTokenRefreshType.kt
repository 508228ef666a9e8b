/*
 * Chooses how stored OAuth tokens should be renewed by parsing the access token and comparing its
 * scopes and expiry against the configuration.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.jwt.AccessToken
import com.atlassian.mobilekit.module.authentication.jwt.isAboutToExpire
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import org.jose4j.jwt.MalformedClaimException
import org.jose4j.jwt.consumer.InvalidJwtException

class DefaultGetTokenRefreshType(
    private val authConfig: AuthConfig,
    private val scopeExpansion: ExpandScopeConfiguration,
) : GetTokenRefreshType {

    @Throws(MalformedClaimException::class, InvalidJwtException::class)
    override operator fun invoke(tokens: AuthTokenOAuth): TokenRefreshType {
        val accessToken = AccessToken(accessToken = tokens.accessToken)
        // For example, configured scopes of read, write and offline_access, minus token scopes of
        // read, minus the ignored scopes, leave write, so hasScope is false.
        val hasScope = (authConfig.oauthScopes - accessToken.scopes - ignoredScopes).isEmpty()
        val shouldExpand = scopeExpansion.isEnabled() && !hasScope
        val shouldRefresh = accessToken.isAboutToExpire()
        // Expansion is checked first, so it wins even when the token is also about to expire.
        return when {
            shouldExpand -> {
                TokenRefreshType.Expansion
            }

            shouldRefresh -> {
                TokenRefreshType.Refresh
            }

            else -> {
                TokenRefreshType.None
            }
        }
    }

    companion object {
        private val ignoredScopes = listOf(
            "offline_access",
        )
    }
}
