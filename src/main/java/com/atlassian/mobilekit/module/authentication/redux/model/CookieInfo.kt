package com.atlassian.mobilekit.module.authentication.redux.model

/** The session cookie of an account: its name and the token that is its value. */
data class CookieInfo(
    val cookieName: String,
    val token: String,
)
