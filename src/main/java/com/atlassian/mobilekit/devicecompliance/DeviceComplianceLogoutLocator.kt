/*
 * Holds the most recently registered logout delegate, which is null until something registers one.
 */
package com.atlassian.mobilekit.devicecompliance

import com.atlassian.mobilekit.module.user.LogoutDelegate

class DeviceComplianceLogoutLocator {
    var logoutListener: LogoutDelegate? = null
        private set

    fun registerLogoutListener(logoutListener: LogoutDelegate) {
        this.logoutListener = logoutListener
    }
}
