/*
 * Bundles a local auth request with its status and its waiting callbacks, which may be null.
 */
package com.atlassian.mobilekit.module.authentication.localauth.repository

import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback

data class LocalAuthData(
    val request: LocalAuthRequest,
    val status: LocalAuthStatus,
    val authCallbacks: List<LocalAuthCallback>?
)
