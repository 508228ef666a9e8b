package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Immutable colors used in DeviceCompliance modules.
 *
 * @param backgroundColor background color
 * @param primaryButtonContainerColor container color of the primary button
 */
data class DeviceComplianceColors(
    val backgroundColor: Color,
    val primaryButtonContainerColor: Color,
    val primaryButtonContentColor: Color,
    val secondaryButtonContainerColor: Color,
    val secondaryButtonContentColor: Color,
    val secondaryButtonBorderStrokeColor: Color,
)
