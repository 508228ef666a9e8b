package com.atlassian.mobilekit.module.authentication.localauth.repository

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo

/**
 * One prompt for local auth; prevRequestId names the request that this one takes over.
 */
data class LocalAuthRequest(
    val requestId: String,
    val localAuthPromptInfo: LocalAuthPromptInfo,
    val prevRequestId: String? = null
)
