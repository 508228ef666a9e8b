package com.atlassian.mobilekit.module.authentication.jwt

import org.jose4j.jwt.consumer.InvalidJwtException

/**
 * Facades for parsing a serialized refresh token.
 *
 * Refresh token should be a JWT.
 */
@Throws(InvalidJwtException::class)
fun RefreshToken(signature: SignatureVerification = SignatureVerification.DoNotVerify, refreshToken: String): RefreshToken =
    RefreshToken(Jwt(signature, refreshToken))

/**
 * Takes an already parsed Jwt, skipping the parse and signature step of the String overload.
 */
fun RefreshToken(jwt: Jwt): RefreshToken = DefaultRefreshToken(jwt)
