/*
 * Holds an OAuth access token, ID token and optional refresh token, and fills its token map and
 * Authorization header map once, in init, so toMap and authenticationHeaders only return them.
 */
package com.atlassian.mobilekit.module.authentication.tokens

import kotlinx.parcelize.Parcelize

@Parcelize
data class AuthTokenOAuth(
    val accessToken: String,
    val idToken: String,
    val refreshToken: String?
) : AuthTokenApi {
    private val tokenMap = HashMap<String, String>()
    private val headerMap = HashMap<String, String>()
    private val bearerPrefix = "Bearer "

    init {
        tokenMap["accessToken"] = accessToken
        tokenMap["idToken"] = idToken
        // The refreshToken key is added only when refreshToken is non-null, so the map holds two
        // or three entries.
        refreshToken?.apply { tokenMap["refreshToken"] = this }

        // For accessToken "abc" the header value is "Bearer abc".
        headerMap[HeaderType.AUTHORIZATION.value] = "$bearerPrefix$accessToken"
    }

    override fun toMap(): Map<String, String> = tokenMap

    override val authenticationHeaders: Map<String, String> get() = headerMap
}
