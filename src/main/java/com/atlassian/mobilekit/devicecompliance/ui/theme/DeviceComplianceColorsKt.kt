/*
 * Defines the composition local that carries DeviceComplianceColors and the light and dark
 * palettes built from color resources. Both palettes are composable getters, so each read resolves
 * colorResource in the current composition and must happen inside a composable.
 * DeviceComplianceTheme picks one palette and provides it, and every reader below it goes through
 * this local.
 */
@file:JvmName("DeviceComplianceColorsKt")

package com.atlassian.mobilekit.devicecompliance.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.res.colorResource

import com.atlassian.mobilekit.module.atlaskit.R

/**
 * Composition local which provides the current [DeviceComplianceColors].
 *
 * This will throw an exception if used outside of a [DeviceComplianceTheme].
 */
val LocalDeviceComplianceColors: ProvidableCompositionLocal<DeviceComplianceColors> =
    staticCompositionLocalOf {
        // The default factory runs only when the local is read with no provider above it, and
        // error() then throws IllegalStateException. Because it is a static local, providing a new
        // value recomposes the whole subtree.
        error("Missing DeviceComplianceTheme { } in your Composable tree")
    }

/**
 * Dark value for [DeviceComplianceColors].
 */
val DeviceComplianceDarkColors: DeviceComplianceColors
    /**
     * Copies the light palette and overrides all six fields.
     */
    @Composable get() = DeviceComplianceLightColors.copy(
        backgroundColor = colorResource(id = R.color.DN20),
        primaryButtonContainerColor = colorResource(id = R.color.B100),
        primaryButtonContentColor = colorResource(id = R.color.DN30),
        secondaryButtonContainerColor = colorResource(id = R.color.DN20),
        secondaryButtonContentColor = colorResource(id = R.color.N0),
        secondaryButtonBorderStrokeColor = colorResource(id = R.color.N0),
    )

/**
 * Light value for [DeviceComplianceColors].
 */
val DeviceComplianceLightColors: DeviceComplianceColors
    /**
     * In the light palette the secondary button's container equals the background (B400), so only
     * its N0 border and N0 content set it apart.
     */
    @Composable get() = DeviceComplianceColors(
        backgroundColor = colorResource(id = R.color.B400),
        primaryButtonContainerColor = colorResource(id = R.color.N0),
        primaryButtonContentColor = colorResource(id = R.color.DN30),
        secondaryButtonBorderStrokeColor = colorResource(id = R.color.N0),
        secondaryButtonContainerColor = colorResource(id = R.color.B400),
        secondaryButtonContentColor = colorResource(id = R.color.N0),
    )
