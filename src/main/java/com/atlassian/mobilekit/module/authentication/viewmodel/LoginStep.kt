package com.atlassian.mobilekit.module.authentication.viewmodel

import com.atlassian.mobilekit.module.authentication.repository.login.AuthFlowStatus
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

/**
 * What a login screen shows: the flow's [status], whether the device is inside the company
 * network (which offers the environment options), and the token module that starts the browser
 * sign-in.
 */
data class LoginStep(
    val status: AuthFlowStatus,
    val isInAtlassianNetwork: Boolean,
    val authTokenModuleApi: AuthTokenModuleApi,
)
