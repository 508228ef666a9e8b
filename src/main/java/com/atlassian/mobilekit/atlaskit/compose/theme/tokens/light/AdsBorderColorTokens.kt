/*
 * Builds the light border tokens, taking every value from the shared palette.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBorderColorTokens

/**
 * Several roles share one palette entry, so changing that entry moves all of them: accentBlue,
 * brand and selected use blue700; accentGray, bold and input use neutral600; focused and
 * information use blue600; and danger, success, warning and discovery repeat the red, green,
 * yellow and purple accents.
 */
val adsBorderColorTokensLight = AdsBorderColorTokens(
    primary = AdsColorPalette.neutral300A,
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
    bold = AdsColorPalette.neutral600,
    brand = AdsColorPalette.blue700,
    danger = AdsColorPalette.red700,
    disabled = AdsColorPalette.neutral200A,
    discovery = AdsColorPalette.purple700,
    focused = AdsColorPalette.blue600,
    information = AdsColorPalette.blue600,
    input = AdsColorPalette.neutral600,
    inverse = AdsColorPalette.neutral0,
    selected = AdsColorPalette.blue700,
    success = AdsColorPalette.green700,
    warning = AdsColorPalette.yellow700,
)
