/*
 * Builds access tokens from raw JWT strings or parsed Jwt values, and decides whether one is close
 * enough to expiry to refresh.
 */
package com.atlassian.mobilekit.module.authentication.jwt

public fun AccessToken(
    signature: SignatureVerification = SignatureVerification.DoNotVerify,
    accessToken: String,
): AccessToken {
    return AccessToken(Jwt(signature, accessToken))
}

public fun AccessToken(jwt: Jwt): AccessToken {
    return DefaultAccessToken(jwt)
}

public fun AccessToken.isAboutToExpire(nowMillis: Long = System.currentTimeMillis()): Boolean {
    // The expiry is in seconds and the clock in millis, so the clock is divided first: expiry 1000
    // with now 800000 ms gives 1000 - 800 = 200 < 300, so true. A token without exp is never
    // treated as expiring.
    return expirationTime?.let { expiry ->
        expiry - nowMillis / ONE_SECOND_IN_MILLIS < REFRESH_WINDOW_IN_SECONDS
    } ?: false
}

private const val ONE_SECOND_IN_MILLIS = 1000L
private const val REFRESH_WINDOW_IN_SECONDS = 5 * 60L // 5 minutes before token expiry
