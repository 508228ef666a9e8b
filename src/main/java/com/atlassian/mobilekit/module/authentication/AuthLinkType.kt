/*
 * Result kinds of AuthDeepLinkResolver.resolveType. NOT_AN_AUTH_LINK is its fallback.
 */
package com.atlassian.mobilekit.module.authentication

enum class AuthLinkType {
    NOT_AN_AUTH_LINK,
    AUTH_INVITE,
    AUTH_VERIFY_EMAIL,
    AUTH_SITE_CREATION,
    AUTH_PASSWORD_RESET
}
