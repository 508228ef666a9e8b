/*
 * Exchanges a refresh token in a given environment for an OAuth token, suspending until done.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

interface ExpandScope {
    suspend operator fun invoke( environment: AuthEnvironment, refreshToken: String ): AuthTokenOAuth
}
