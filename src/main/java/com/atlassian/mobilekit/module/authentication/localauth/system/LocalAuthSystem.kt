package com.atlassian.mobilekit.module.authentication.localauth.system

/**
 * Local auth can run when the device has biometrics or a screen lock set up.
 */
open class LocalAuthSystem(
    private val biometricSystem: BiometricSystem,
    private val keyGuardSystem: KeyGuardSystem
) {
    open fun isSetup(): Boolean = biometricSystem.isSetup() || keyGuardSystem.isSetup()
}
