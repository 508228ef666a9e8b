/*
 * Sorts a URL into an auth-token link type. The verify-email check runs first, so a URL matching
 * both patterns counts as verify email. Anything unmatched is NOT_AN_AUTHTOKEN_LINK.
 */
package com.atlassian.mobilekit.module.authentication.deeplink

import com.atlassian.mobilekit.module.authentication.signup.AuthPasswordReset
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail

object AuthTokenDeepLinkResolver {

    @JvmStatic
    fun resolve(url: String): AuthTokenLinkType {
        return when {
            AuthVerifyEmail.matchesAuthVerifyEmail(url) -> AuthTokenLinkType.AUTHTOKEN_VERIFY_EMAIL
            AuthPasswordReset.matchesAuthPasswordReset(url) -> AuthTokenLinkType.AUTHTOKEN_PASSWORD_RESET
            else -> AuthTokenLinkType.NOT_AN_AUTHTOKEN_LINK
        }
    }
}
