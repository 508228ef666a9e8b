@file:JvmName("DeviceComplianceThemeKt")

package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.colorResource

import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

/**
 * Composable that provides the DeviceCompliance colors, dimensions and ripple configuration
 * and wraps the content in an [AtlasTheme].
 *
 * @param darkTheme indicates whether dark color variants should be used.
 * @param deviceComplianceColors provides a custom instance of [DeviceComplianceColors]
 * @param defaultAlpha The alpha applied to all values of the default [rippleAlpha]
 * @param rippleAlpha The set of opacity values used by the default [rippleConfiguration]
 * @param rippleConfiguration a class that defines a color and a set of opacity values used for rendering
 * a Ripple
 * @param content the content to display.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceComplianceTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    deviceComplianceColors: DeviceComplianceColors = if (darkTheme) DeviceComplianceDarkColors else DeviceComplianceLightColors,
    defaultAlpha: Float = 0.3f,
    rippleAlpha: RippleAlpha = RippleAlpha(
        draggedAlpha = defaultAlpha,
        focusedAlpha = defaultAlpha,
        hoveredAlpha = defaultAlpha,
        pressedAlpha = defaultAlpha,
    ),
    rippleConfiguration: RippleConfiguration = if (darkTheme) {
        // Defaults are built in order. A caller's rippleAlpha makes defaultAlpha unused, and a
        // caller's rippleConfiguration ignores both. Dark and light share rippleAlpha; only the
        // color differs.
        RippleConfiguration(
            color = colorResource(id = R.color.N0),
            rippleAlpha = rippleAlpha,
        )
    } else {
        RippleConfiguration(
            color = colorResource(id = R.color.B100),
            rippleAlpha = rippleAlpha,
        )
    },
    content: @Composable () -> Unit,
) {
    // The colors local is static, so passing a different deviceComplianceColors recomposes all of
    // the content. An explicit deviceComplianceColors is used even when darkTheme is also passed.
    CompositionLocalProvider(
        LocalDeviceComplianceColors provides deviceComplianceColors,
        LocalDeviceComplianceDimensions provides DeviceComplianceDimensions,
        LocalRippleConfiguration provides rippleConfiguration,
    ) {
        AtlasTheme { content() }
    }
}
