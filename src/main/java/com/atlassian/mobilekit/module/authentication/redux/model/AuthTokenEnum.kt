package com.atlassian.mobilekit.module.authentication.redux.model

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession

/**
 * The token an [AuthToken] wraps: a session token or an OAuth token.
 */
public sealed class AuthTokenEnum {
    public data class TypeSession(val sessionToken: AuthTokenSession) : AuthTokenEnum()

    public data class TypeOAuth(val oauthToken: AuthTokenOAuth) : AuthTokenEnum()
}
