package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents

/**
 * Where a token call is made from: the screen its failures are reported for and, outside any
 * screen, the name of the caller.
 */
data class TokenUseCaseContext(
    val authScreen: GASAuthEvents.AuthScreen,
    val callerName: String? = null,
)
