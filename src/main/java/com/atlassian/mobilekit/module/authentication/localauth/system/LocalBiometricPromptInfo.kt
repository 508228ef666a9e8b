/*
 * Builds a BiometricPrompt.PromptInfo from the string resources in LocalAuthPromptInfo, choosing
 * which authenticators the prompt accepts. By default it allows a weak biometric or the device
 * credential; on Android Q with biometrics set up it allows biometrics only and adds a cancel
 * button.
 */
package com.atlassian.mobilekit.module.authentication.localauth.system

import android.app.Application
import android.os.Build
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL
import androidx.biometric.BiometricPrompt
import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.di.LocalAuthDependencyContainer

class LocalBiometricPromptInfo(
    private val context: Application,
    private val localPromptInfo: LocalAuthPromptInfo,
    private val buildInfo: BuildInfo = DefaultBuildInfo()
) {
    init {
        LocalAuthDependencyContainer.component.inject(this)
    }

    /**
     * Injected in init, so it is ready before build runs.
     */
    internal lateinit var biometricSystem: BiometricSystem

    fun build(): BiometricPrompt.PromptInfo {
        val builder =
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(localPromptInfo.title))
                .setConfirmationRequired(false)
                .setAllowedAuthenticators(BIOMETRIC_WEAK or DEVICE_CREDENTIAL)

        localPromptInfo.subtitle?.let {
            builder.setSubtitle(context.getString(it))
        }

        localPromptInfo.description?.let {
            builder.setDescription(context.getString(it))
        }

        // Matches API 29 exactly; later versions keep the default authenticators. The second
        // setAllowedAuthenticators call replaces the first.
        if (buildInfo.androidVersion == Build.VERSION_CODES.Q &&
            biometricSystem.isSetup()
        ) {
            // on Q with biometrics set up, allow biometric authenticators only and show a cancel button
            builder
                .setAllowedAuthenticators(BIOMETRIC_WEAK or BIOMETRIC_STRONG)
                .setNegativeButtonText(context.getString(android.R.string.cancel))
        }

        return builder.build()
    }
}
