/*
 * Checks how AuthTokenDeepLinkResolver classifies links: a signup verify-email path, a login
 * change-password path, a link on another host and text that is not a URL.
 */
package com.atlassian.mobilekit.module.authentication.deeplink

import org.junit.Assert.assertEquals
import org.junit.Test

class AuthTokenDeepLinkResolverTest {

    @Test
    fun resolvesVerifyEmailPasswordResetAndOtherLinks() {
        assertEquals(
            AuthTokenLinkType.AUTHTOKEN_VERIFY_EMAIL,
            AuthTokenDeepLinkResolver.resolve("https://id.example.com/signup/verify-email?token=abc"),
        )
        assertEquals(
            AuthTokenLinkType.AUTHTOKEN_PASSWORD_RESET,
            AuthTokenDeepLinkResolver.resolve("https://id.example.com/login/changepassword?token=abc"),
        )
        assertEquals(
            AuthTokenLinkType.NOT_AN_AUTHTOKEN_LINK,
            AuthTokenDeepLinkResolver.resolve("https://example.com/browse/ABC-1"),
        )
        // Text that cannot be parsed as a URL is expected to resolve to NOT_AN_AUTHTOKEN_LINK
        // rather than throw.
        assertEquals(AuthTokenLinkType.NOT_AN_AUTHTOKEN_LINK, AuthTokenDeepLinkResolver.resolve("not a url"))
    }
}
