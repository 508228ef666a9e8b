/*
 * Reads the provided colors, so it works only beneath a DeviceComplianceTheme.
 */
package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.runtime.Composable

object DeviceComplianceTheme {
    val deviceComplianceColors: DeviceComplianceColors
        @Composable get() = LocalDeviceComplianceColors.current
}
