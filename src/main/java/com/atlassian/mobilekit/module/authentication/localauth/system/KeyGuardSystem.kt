package com.atlassian.mobilekit.module.authentication.localauth.system

import android.app.Application
import android.app.KeyguardManager
import android.content.Context

class KeyGuardSystem(application: Application) {
    private val keyguardManager = application.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager

    /**
     * True when the device has a PIN, pattern or password.
     */
    fun isSetup(): Boolean = keyguardManager?.isDeviceSecure == true
}
