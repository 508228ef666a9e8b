package com.atlassian.mobilekit.devicecompliance

/**
 * Reports, once a day while shadow mode is on, what the policies would block on this device.
 */
interface ShadowModeReporter {
    operator fun invoke()
}
