/*
 * Builds the light icon tokens, taking every value from the shared palette.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsIconColorTokens

/**
 * Unlike the border set, warning here uses yellow600 while accentYellow keeps yellow700, and
 * disabled uses neutral400A; brand and selected still share blue700 with accentBlue.
 */
val adsIconColorTokensLight = AdsIconColorTokens(
    primary = AdsColorPalette.neutral900,
    accentBlue = AdsColorPalette.blue700,
    accentGray = AdsColorPalette.neutral600,
    accentGreen = AdsColorPalette.green700,
    accentLime = AdsColorPalette.lime700,
    accentMagenta = AdsColorPalette.magenta700,
    accentOrange = AdsColorPalette.orange700,
    accentPurple = AdsColorPalette.purple700,
    accentRed = AdsColorPalette.red700,
    accentTeal = AdsColorPalette.teal700,
    accentYellow = AdsColorPalette.yellow700,
    brand = AdsColorPalette.blue700,
    danger = AdsColorPalette.red700,
    disabled = AdsColorPalette.neutral400A,
    discovery = AdsColorPalette.purple700,
    information = AdsColorPalette.blue600,
    inverse = AdsColorPalette.neutral0,
    selected = AdsColorPalette.blue700,
    subtle = AdsColorPalette.neutral700,
    success = AdsColorPalette.green700,
    warning = AdsColorPalette.yellow600,
    warningInverse = AdsColorPalette.neutral1000,
)
