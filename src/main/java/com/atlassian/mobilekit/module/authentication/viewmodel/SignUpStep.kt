package com.atlassian.mobilekit.module.authentication.viewmodel

import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowStatus
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

/**
 * What a sign-up screen shows: the flow's [status] and the token module that starts the browser
 * sign-up.
 */
data class SignUpStep(
    val status: SignUpFlowStatus,
    val authTokenModuleApi: AuthTokenModuleApi,
)
