@file:JvmName("DeviceComplianceDimensionsKt")

package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Composition local which provides the current [DeviceComplianceDimensions].
 *
 * This will throw an exception if used outside of a [DeviceComplianceTheme].
 */
val LocalDeviceComplianceDimensions: ProvidableCompositionLocal<DeviceComplianceDimensions> =
    staticCompositionLocalOf {
        // Reached only without a DeviceComplianceTheme above the reader, since the theme always
        // provides the DeviceComplianceDimensions object.
        error("Missing DeviceComplianceTheme { } in your Composable tree")
    }
