/*
 * Declares the composition locals that the theme provides and reads. Each default is the light
 * variant, used when no AtlasTheme provider sits above the caller.
 */
@file:JvmName("AtlasThemeKt")

package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.adsColorTokensLight

val LocalAtlasColors: ProvidableCompositionLocal<AtlasColors> = staticCompositionLocalOf { atlasColorsLight }
val LocalAtlasTokens: ProvidableCompositionLocal<AdsColorTokens> = staticCompositionLocalOf { adsColorTokensLight }
val LocalAtlasDimensions: ProvidableCompositionLocal<AtlasDimensions> = staticCompositionLocalOf { AtlasDimensions }
val LocalAtlasTextStyles: ProvidableCompositionLocal<AtlasTextStyles> = staticCompositionLocalOf { AtlasTextStyles(atlasColors = atlasColorsLight) }

/**
 * Stays false unless AtlasTheme provides true, which is how AtlasTheme.isSet detects an enclosing
 * theme.
 */
internal val LocalThemeIsSet = staticCompositionLocalOf { false  }
