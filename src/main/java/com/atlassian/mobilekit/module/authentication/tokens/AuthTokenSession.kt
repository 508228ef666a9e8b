/*
 * Holds a session token with its cookie name, and builds in init a single Cookie header and a
 * one-entry token map keyed by the cookie name.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthTokenSession(
    val sessionToken: String,
    val cookieName: String
) : AuthTokenApi {
    private val tokenMap = HashMap<String, String>()
    private val headerMap = HashMap<String, String>()

    init {
        // For cookieName "sid" and sessionToken "x1" the Cookie header value is "sid=x1".
        headerMap[HeaderType.COOKIE.value] = "$cookieName=$sessionToken"
        tokenMap[cookieName] = sessionToken
    }

    override fun toMap(): Map<String, String> = tokenMap

    override val authenticationHeaders: Map<String, String> get() = headerMap
}
