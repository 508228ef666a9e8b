package com.atlassian.mobilekit.module.authentication.redux.model

import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession

/**
 * A session token is usable when it holds both the token and the cookie name it is sent under.
 */
internal fun validateToken(sessionToken: AuthTokenSession): Boolean =
    sessionToken.sessionToken.isNotBlank() && sessionToken.cookieName.isNotBlank()

/**
 * An OAuth token is usable when it holds both the access token and the id token.
 */
internal fun validateToken(oauthToken: AuthTokenOAuth): Boolean =
    oauthToken.accessToken.isNotBlank() && oauthToken.idToken.isNotBlank()
