/*
 * Parses JWT strings into claims, optionally checking the signature against the JSON Web Key Set
 * published for each auth environment.
 */
package com.atlassian.mobilekit.module.authentication.jwt

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import org.jose4j.jwk.HttpsJwks
import org.jose4j.jwt.JwtClaims
import org.jose4j.jwt.consumer.JwtConsumerBuilder
import org.jose4j.keys.resolvers.HttpsJwksVerificationKeyResolver

public interface Jwt {
    public val expirationTime: Long?
    public val notBefore: Long?
    public val issuedAt: Long?
    public val audience: List<String>
    public val issuer: String?
    public val subject: String?
    public val jwtId: String?
    public val rawPayload: String
}

public fun Jwt(
    signature: SignatureVerification = SignatureVerification.DoNotVerify,
    jwt: String,
): Jwt {
    // All claim validators are skipped, so expired or wrong-audience tokens still parse; only the
    // signature can be checked.
    val consumer = JwtConsumerBuilder().setSkipAllValidators()
    when (signature) {
        is SignatureVerification.Verify -> consumer.setVerificationKeyResolver(
            HttpsJwksVerificationKeyResolver(signature.environment.getHttpsJwks()),
        )

        is SignatureVerification.DoNotVerify -> consumer.setSkipSignatureVerification()
    }
    // jose4j throws InvalidJwtException here on a malformed token or a failed signature check.
    val claims: JwtClaims = consumer.build().processToClaims(jwt)
    return DefaultJwt(claims)
}

/**
 * Held at file level so each environment reuses one HttpsJwks instance, and the keys it has
 * fetched, across all Jwt calls.
 */
private val stgHttpsJwks = HttpsJwks("https://auth.stg.atlassian.com/.well-known/jwks.json")
private val prodHttpsJwks = HttpsJwks("https://auth.atlassian.com/.well-known/jwks.json")
private val devHttpsJwks = HttpsJwks("https://auth.dev.atlassian.com/.well-known/jwks.json")

private fun AuthEnvironment.getHttpsJwks(): HttpsJwks {
    return when (this) {
        AuthEnvironment.PROD -> prodHttpsJwks
        AuthEnvironment.STG -> stgHttpsJwks
        AuthEnvironment.DEV -> devHttpsJwks
    }
}
