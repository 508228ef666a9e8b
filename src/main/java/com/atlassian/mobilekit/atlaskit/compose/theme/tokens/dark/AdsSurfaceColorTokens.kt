/*
 * Supplies the dark-theme surface colors as ten positional darkNeutral entries.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSurfaceColorTokens

/**
 * Several steps repeat: 250 appears three times, and 200 and 300 twice each. Equal values here do
 * not make the parameters interchangeable.
 */
val AdsSurfaceColorTokensDark = AdsSurfaceColorTokens(
    AdsColorPalette.darkNeutral100,
    AdsColorPalette.darkNeutral200,
    AdsColorPalette.darkNeutral250,
    AdsColorPalette.darkNeutral300,
    AdsColorPalette.darkNeutral350,
    AdsColorPalette.darkNeutral250,
    AdsColorPalette.darkNeutral200,
    AdsColorPalette.darkNeutral250,
    AdsColorPalette.darkNeutral300,
    AdsColorPalette.darkNeutral0,
)
