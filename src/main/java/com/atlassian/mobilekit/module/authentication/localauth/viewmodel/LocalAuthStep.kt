package com.atlassian.mobilekit.module.authentication.localauth.viewmodel

import androidx.biometric.BiometricPrompt
import com.atlassian.mobilekit.module.authentication.localauth.system.LocalAuthCallback

/**
 * What the local auth screen does next.
 */
sealed class LocalAuthStep

object LocalAuthCanceled : LocalAuthStep()

object LocalAuthSuccess : LocalAuthStep()

object LocalAuthFailed : LocalAuthStep()

object LocalAuthErrorLockout : LocalAuthStep()

object LocalAuthInProgress : LocalAuthStep()

/**
 * Show the prompt; shouldConnect is true for a new request, false when reconnecting to one.
 */
data class LocalAuthStart(
    val authCallback: LocalAuthCallback,
    val promptInfo: BiometricPrompt.PromptInfo,
    val shouldConnect: Boolean
) : LocalAuthStep()
