/*
 * Reports whether the device can currently authenticate with a weak or strong biometric, using the
 * AndroidX BiometricManager for the application.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_SUCCESS

class BiometricSystem(application: Application) {
    private val biometricManager = BiometricManager.from(application)

    fun isSetup(): Boolean {
        val requiredAuthenticators = BIOMETRIC_WEAK or BIOMETRIC_STRONG
        // Any status other than BIOMETRIC_SUCCESS, such as no enrolled biometrics or no hardware,
        // gives false.
        return biometricManager.canAuthenticate(requiredAuthenticators) == BIOMETRIC_SUCCESS
    }
}
