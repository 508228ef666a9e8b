/*
 * Wraps content in a Material 3 theme whose color scheme is one of two fixed palettes, light or
 * dark. It follows the system dark setting unless the caller passes a value.
 */
package com.atlassian.mobilekit.module.featureflags.editor.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette

/**
 * surfaceVariant uses the same color as onPrimary in each palette.
 */
private val LightColors = lightColorScheme(
    primary = AdsColorPalette.blue700,
    onPrimary = AdsColorPalette.neutral0,
    surfaceVariant = AdsColorPalette.neutral0,
)

private val DarkColors = darkColorScheme(
    primary = AdsColorPalette.blue400,
    onPrimary = AdsColorPalette.darkNeutral0,
    surfaceVariant = AdsColorPalette.darkNeutral0,
)

@Composable
fun FeatureFlagTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    // Only the color scheme is set here; typography and shapes come from MaterialTheme's own
    // defaults.
    MaterialTheme(
        colorScheme = if (useDarkTheme) DarkColors else LightColors,
        content = content,
    )
}
