/*
 * Builds the light link tokens from palette entries.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsLinkColorTokens

/**
 * Each pressed state takes the next palette step of its hue: blue700 becomes blue800, and
 * purple800 becomes purple900.
 */
val adsLinkColorTokensLight = AdsLinkColorTokens(
    primary = AdsColorPalette.blue700,
    pressed = AdsColorPalette.blue800,
    visited = AdsColorPalette.purple800,
    visitedPressed = AdsColorPalette.purple900,
)
