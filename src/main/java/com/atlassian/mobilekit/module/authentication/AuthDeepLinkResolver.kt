/*
 * Classifies a URL as one of the auth deep-link kinds by testing matchers in a fixed order. The
 * first match wins, so for a URL that several matchers accept, the earlier check decides. A URL
 * that matches none gives NOT_AN_AUTH_LINK.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.signup.AuthInvitation
import com.atlassian.mobilekit.module.authentication.signup.AuthPasswordReset
import com.atlassian.mobilekit.module.authentication.signup.AuthSiteReadyLink
import com.atlassian.mobilekit.module.authentication.signup.AuthVerifyEmail

object AuthDeepLinkResolver {

    @JvmStatic
    fun resolveType(url: String): AuthLinkType {
        return when {
            AuthInvitation.matchesAuthInvite(url) -> AuthLinkType.AUTH_INVITE
            AuthVerifyEmail.matchesAuthVerifyEmail(url) -> AuthLinkType.AUTH_VERIFY_EMAIL
            AuthSiteReadyLink.matchesSiteCreation(url) -> AuthLinkType.AUTH_SITE_CREATION
            AuthPasswordReset.matchesAuthPasswordReset(url) -> AuthLinkType.AUTH_PASSWORD_RESET
            else -> AuthLinkType.NOT_AN_AUTH_LINK
        }
    }
}
