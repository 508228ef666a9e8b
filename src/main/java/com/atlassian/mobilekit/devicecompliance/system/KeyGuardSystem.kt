/*
 * Reports whether the device has a secure keyguard, via KeyguardManager.isDeviceSecure.
 */
package com.atlassian.mobilekit.devicecompliance.system

import android.app.Application
import android.app.KeyguardManager
import android.content.Context

internal class KeyGuardSystem(application: Application) {
    private var keyguardManager: Any? = application.getSystemService(Context.KEYGUARD_SERVICE)

    fun isSetup(): Boolean {
        // A null system service makes the elvis return false; otherwise the service is cast to
        // KeyguardManager.
        return keyguardManager?.let {

            return@let ((it as KeyguardManager).isDeviceSecure)

        } ?: false
    }
}
