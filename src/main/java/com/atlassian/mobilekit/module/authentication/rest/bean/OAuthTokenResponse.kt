package com.atlassian.mobilekit.module.authentication.rest.bean

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An OAuth 2.0 token response (RFC 6749, section 5.1) with its OpenID Connect id token. */
@Serializable
data class OAuthTokenResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("id_token") val idToken: String,
    @SerialName("refresh_token") val refreshToken: String? = null,
)
