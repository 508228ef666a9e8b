@file:JvmName("AdsThemeKt")

package com.atlassian.mobilekit.atlaskit.compose.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

// ---------------------------------------------------------------------------
// CompositionLocals
// ---------------------------------------------------------------------------

/** Provides the current M3 [ColorScheme] derived from [AdsColorTokens]. */
val LocalAdsColors: ProvidableCompositionLocal<ColorScheme> =
    // Default used when the local is not provided
    staticCompositionLocalOf<ColorScheme> { baselineLight }

/** Provides the full [AdsColorTokens] set for the current theme. */
val LocalAdsTokens: ProvidableCompositionLocal<AdsColorTokens> =
    // Default used when the local is not provided
    staticCompositionLocalOf<AdsColorTokens> { adsColorTokensLight }

// ---------------------------------------------------------------------------
// Color schemes  (tokens → M3 roles)
// ---------------------------------------------------------------------------

/**
 * M3 [ColorScheme] for the ADS Light theme.
 */
val AdsM3LightColors: ColorScheme =
    lightColorScheme(
        // brand / primary
        primary = adsColorTokensLight.background.brandBold,
        onPrimary = adsColorTokensLight.text.inverse,
        primaryContainer = adsColorTokensLight.background.brandBold,
        onPrimaryContainer = adsColorTokensLight.text.primary,
        inversePrimary = adsColorTokensDark.link.primary,
        // secondary
        secondaryContainer = adsColorTokensLight.backgroundAccent.graySubtlest,
        onSecondaryContainer = adsColorTokensLight.text.primary,
        // surface
        surface = adsColorTokensLight.surface.primary,
        onSurface = adsColorTokensLight.text.primary,
        surfaceVariant = adsColorTokensLight.backgroundAccent.graySubtlest,
        onSurfaceVariant = adsColorTokensLight.text.subtlest,
        surfaceTint = adsColorTokensLight.surface.primary,
        inverseSurface = adsColorTokensDark.surface.hovered,
        inverseOnSurface = adsColorTokensLight.text.inverse,
        // surface containers
        surfaceDim = AdsColorPalette.neutral200,
        surfaceBright = adsColorTokensLight.surface.primary,
        surfaceContainerHighest = AdsColorPalette.neutral300,
        surfaceContainerHigh = AdsColorPalette.neutral200,
        surfaceContainer = adsColorTokensLight.surface.sunken,
        surfaceContainerLow = AdsColorPalette.neutral0,
        surfaceContainerLowest = AdsColorPalette.neutral0,
        // outline / border
        outline = adsColorTokensLight.border.primary,
        outlineVariant = adsColorTokensLight.border.primary,
        // error
        error = adsColorTokensLight.background.dangerBold,
        onError = adsColorTokensLight.text.inverse,
    )

/**
 * M3 [ColorScheme] for the ADS Dark theme.
 */
val AdsM3DarkColors: ColorScheme =
    darkColorScheme(
        // brand / primary
        primary = adsColorTokensDark.background.brandBold,
        onPrimary = adsColorTokensDark.text.inverse,
        primaryContainer = adsColorTokensDark.background.brandBold,
        onPrimaryContainer = adsColorTokensDark.text.primary,
        inversePrimary = adsColorTokensLight.link.primary,
        // secondary
        secondaryContainer = adsColorTokensDark.backgroundAccent.graySubtlest,
        onSecondaryContainer = adsColorTokensDark.text.primary,
        // surface
        surface = AdsColorPalette.darkNeutralMinus100,
        onSurface = adsColorTokensDark.text.primary,
        surfaceVariant = adsColorTokensDark.backgroundAccent.graySubtlest,
        onSurfaceVariant = adsColorTokensDark.text.subtlest,
        surfaceTint = adsColorTokensDark.surface.primary,
        inverseSurface = adsColorTokensLight.surface.hovered,
        inverseOnSurface = adsColorTokensDark.text.inverse,
        // surface containers
        surfaceDim = AdsColorPalette.darkNeutralMinus100,
        surfaceBright = adsColorTokensDark.surface.primary,
        surfaceContainerHighest = AdsColorPalette.darkNeutral200,
        surfaceContainerHigh = AdsColorPalette.darkNeutral100,
        surfaceContainer = adsColorTokensDark.surface.sunken,
        surfaceContainerLow = AdsColorPalette.darkNeutralMinus100,
        surfaceContainerLowest = AdsColorPalette.darkNeutralMinus100,
        // outline / border
        outline = adsColorTokensDark.border.primary,
        outlineVariant = adsColorTokensDark.border.primary,
        // error
        error = adsColorTokensDark.background.dangerBold,
        onError = adsColorTokensDark.text.inverse,
    )
