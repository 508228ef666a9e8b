/*
 * Treats local auth as set up when biometrics or a secure keyguard exists; biometrics is checked
 * first, and if it is set up the keyguard is not queried.
 */
package com.atlassian.mobilekit.devicecompliance.system

internal class DeviceComplianceLocalAuthSystem(
    private val biometricSystem: BiometricSystem,
    private val keyGuardSystem: KeyGuardSystem

) {

    fun isSetup(): Boolean {
        return biometricSystem.isSetup() || keyGuardSystem.isSetup()
    }
}
