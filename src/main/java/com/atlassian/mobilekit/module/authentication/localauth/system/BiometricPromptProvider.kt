package com.atlassian.mobilekit.module.authentication.localauth.system

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Wrapper for the Android biometric prompt.
 */
class BiometricPromptProvider {

    /**
     * Builds a fresh prompt on each call and keeps no reference to it; results reach
     * localAuthCallback on the activity's main-thread executor.
     */
    internal fun showBiometricPrompt(
        fragmentActivity: FragmentActivity,
        biometricPromptConfig: BiometricPrompt.PromptInfo,
        localAuthCallback: LocalAuthCallback,
        shouldConnect: Boolean
    ) {
        val biometricPrompt = BiometricPrompt(
            fragmentActivity,
            ContextCompat.getMainExecutor(fragmentActivity), localAuthCallback
        )
        // without shouldConnect the callbacks are bound but the authenticate process is not started
        if (shouldConnect) {
            biometricPrompt.authenticate(biometricPromptConfig)
        }
    }
}
