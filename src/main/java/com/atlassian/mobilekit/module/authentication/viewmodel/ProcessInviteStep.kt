package com.atlassian.mobilekit.module.authentication.viewmodel

import com.atlassian.mobilekit.module.authentication.repository.invite.InviteFlowStatus
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

/**
 * What the invitation screen shows: the flow's [status] and the token module that starts the
 * browser sign-in for the invitation.
 */
data class ProcessInviteStep(
    val status: InviteFlowStatus,
    val authTokenModuleApi: AuthTokenModuleApi,
)
