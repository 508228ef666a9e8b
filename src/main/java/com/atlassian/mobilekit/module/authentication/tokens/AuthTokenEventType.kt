package com.atlassian.mobilekit.module.authentication.tokens

/**
 * How a token event is sent; track events need a signed-in user, and NOT_SPECIFIED ones are not
 * sent at all.
 */
enum class AuthTokenEventType {
    SCREEN,
    UI,
    TRACK,
    OPERATIONAL,
    NOT_SPECIFIED,
}
