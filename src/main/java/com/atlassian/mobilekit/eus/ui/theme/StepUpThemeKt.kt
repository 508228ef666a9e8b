/*
 * Wraps content in the step-up theme and delegates to AdsTheme. It picks light or dark
 * StepUpColors from the system setting unless colors are passed in, and builds a ripple
 * configuration. Colors, dimensions and ripple are all provided through composition locals.
 */
@file:JvmName("StepUpThemeKt")

package com.atlassian.mobilekit.eus.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme

/**
 * Later defaults depend on earlier parameters. Passing only darkTheme = true gives the dark colors
 * and a neutral0 ripple; passing colors explicitly leaves the ripple choice still tied to
 * darkTheme.
 */
@Composable
fun StepUpTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: StepUpColors = if (darkTheme) getDarkColors() else getLightColors(),
    defaultAlpha: Float = 0.3f,
    rippleAlpha: RippleAlpha =
        RippleAlpha(
            defaultAlpha, defaultAlpha, defaultAlpha, defaultAlpha),
    rippleConfiguration: RippleConfiguration =
        if (darkTheme) {
            RippleConfiguration(AdsColorPalette.neutral0, rippleAlpha)
        } else {
            RippleConfiguration(AdsColorPalette.blue400, rippleAlpha)
        },
    content: @Composable () -> Unit

) {

    // Providing LocalColorScheme here is what lets StepUpTheme.colors resolve inside content.
    CompositionLocalProvider(
        LocalColorScheme provides colors,
        LocalDimensions provides StepUpDimens,
        LocalRippleConfiguration provides rippleConfiguration,
    ) {
        AdsTheme { content() }
    }
}

@Composable
private fun getLightColors(): StepUpColors = StepUpColors(
    backgroundColor = AdsColorPalette.blue800,
    contentColor = AdsColorPalette.neutral0,
    primaryButtonContainerColor = AdsColorPalette.neutral0,
    primaryButtonContentColor = AdsColorPalette.darkNeutral200,
)

@Composable
private fun getDarkColors(): StepUpColors = StepUpColors(
    backgroundColor = AdsColorPalette.darkNeutralMinus100,
    contentColor = AdsColorPalette.neutral0,
    primaryButtonContainerColor = AdsColorPalette.blue400,
    primaryButtonContentColor = AdsColorPalette.darkNeutral200,
)

/**
 * This is a static local, so a new value recomposes the whole provided subtree. Its default
 * throws, so reading it outside StepUpTheme fails immediately during composition.
 */
internal val LocalColorScheme: ProvidableCompositionLocal<StepUpColors> = staticCompositionLocalOf {
    error("Missing StepUpTheme { } in your Composable tree")
}

private val LocalDimensions: ProvidableCompositionLocal<StepUpDimens> = staticCompositionLocalOf {
    error("Missing StepUpTheme { } in your Composable tree")
}
