/*
 * Exposes jose4j JwtClaims through the Jwt interface, turning NumericDate claims into epoch
 * seconds and passing the other claims through unchanged.
 */
package com.atlassian.mobilekit.module.authentication.jwt

import org.jose4j.jwt.JwtClaims

internal class DefaultJwt(
    private val claims: JwtClaims,
) : Jwt {

    override val expirationTime: Long?
        get() = claims.expirationTime?.value

    override val notBefore: Long?
        get() = claims.notBefore?.value

    override val issuedAt: Long?
        get() = claims.issuedAt?.value

    override val audience: List<String>
        get() = claims.audience

    override val issuer: String?
        get() = claims.issuer

    override val subject: String?
        get() = claims.subject

    override val jwtId: String?
        get() = claims.jwtId

    override val rawPayload: String
        /**
         * rawJson is deprecated in jose4j, but the token classes re-parse it to read claims that
         * Jwt does not model.
         */
        @Suppress("DEPRECATION")
        get() = claims.rawJson
}
