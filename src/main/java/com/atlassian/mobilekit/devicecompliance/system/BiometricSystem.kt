/*
 * Reports whether the device can authenticate with biometrics, using the androidx BiometricManager
 * for the application.
 */
package com.atlassian.mobilekit.devicecompliance.system

import android.app.Application
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK

internal class BiometricSystem(application: Application) {
    private val biometricManager: BiometricManager = BiometricManager.from(application)

    fun isSetup(): Boolean {
        // Strong or weak biometrics both count; any status other than BIOMETRIC_SUCCESS, such as
        // no enrolment, yields false.
        return biometricManager.canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS
    }
}
