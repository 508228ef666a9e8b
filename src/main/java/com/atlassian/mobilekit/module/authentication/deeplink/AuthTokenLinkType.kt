package com.atlassian.mobilekit.module.authentication.deeplink

/**
 * NOT_AN_AUTHTOKEN_LINK is the fallback when no matcher in AuthTokenDeepLinkResolver accepts the URL.
 */
enum class AuthTokenLinkType {
    NOT_AN_AUTHTOKEN_LINK,
    AUTHTOKEN_VERIFY_EMAIL,
    AUTHTOKEN_PASSWORD_RESET
}
