package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen

/**
 * The screen a use case is called from; its failures are reported as that screen's events.
 */
data class UseCaseContext(val authScreen: AuthScreen)
