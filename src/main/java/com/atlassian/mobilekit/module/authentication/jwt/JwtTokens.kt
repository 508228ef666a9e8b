package com.atlassian.mobilekit.module.authentication.jwt

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/** An OAuth access token, read as a JWT: its claims and the scopes it grants. */
public interface AccessToken : Jwt {
    /** When the sign-in session behind the token ends, in epoch seconds; null without that claim. */
    public val sessionExpiresEpocSeconds: Long?

    public val scopes: Set<String>
}

/** An OAuth refresh token, read as a JWT: its claims and the scopes it grants. */
public interface RefreshToken : Jwt {
    public val scopes: Set<String>
}

/** Whether a JWT's signature is checked against its environment's published keys when it is read. */
public sealed interface SignatureVerification {
    public data class Verify(val environment: AuthEnvironment) : SignatureVerification

    public data object DoNotVerify : SignatureVerification
}
