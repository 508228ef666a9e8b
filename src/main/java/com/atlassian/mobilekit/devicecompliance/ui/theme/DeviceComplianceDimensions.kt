/*
 * Fixed dp spacings and sizes for the DeviceCompliance screens, held in one object that
 * DeviceComplianceTheme provides through LocalDeviceComplianceDimensions.
 */
package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.ui.unit.dp

/**
 * Immutable dimensions used in DeviceCompliance modules.
 */
object DeviceComplianceDimensions {

    val logoTopSpace = 56.dp
    val logoHeight = 62.dp

    val iconTopSpace = 48.dp
    val titleTopSpace = 40.dp
    val descriptionTopSpace = 8.dp
    val padding = 8.dp
    val buttonRadius = 2.dp
    val buttonWidth = 260.dp

    val buttonPadding = 24.dp
    val buttonTopSpace = 8.dp
    val buttonBorderStroke = 1.dp
}
