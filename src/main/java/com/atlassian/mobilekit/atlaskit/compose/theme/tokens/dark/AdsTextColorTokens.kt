/*
 * Supplies the dark-theme text colors as one shared AdsTextColorTokens value, mapping each of its
 * thirty-three roles to an AdsColorPalette entry. Named arguments tie each color to its parameter,
 * so reordering the class's parameters leaves this list correct. Adding a parameter without a
 * default breaks compilation here.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsTextColorTokens

/**
 * Each hued accent uses step 300 and its bolder variant step 200, while gray uses darkNeutral800
 * and darkNeutral1100. Several roles share a value, such as danger and accentRed at red300, or
 * brand and selected at blue400, so editing one leaves the other unchanged.
 */
val AdsTextColorTokensDark = AdsTextColorTokens(
    primary = AdsColorPalette.darkNeutral900,
    accentBlue = AdsColorPalette.blue300,
    accentBlueBolder = AdsColorPalette.blue200,
    accentGray = AdsColorPalette.darkNeutral800,
    accentGrayBolder = AdsColorPalette.darkNeutral1100,
    accentGreen = AdsColorPalette.green300,
    accentGreenBolder = AdsColorPalette.green200,
    accentLime = AdsColorPalette.lime300,
    accentLimeBolder = AdsColorPalette.lime200,
    accentMagenta = AdsColorPalette.magenta300,
    accentMagentaBolder = AdsColorPalette.magenta200,
    accentOrange = AdsColorPalette.orange300,
    accentOrangeBolder = AdsColorPalette.orange200,
    accentPurple = AdsColorPalette.purple300,
    accentPurpleBolder = AdsColorPalette.purple200,
    accentRed = AdsColorPalette.red300,
    accentRedBolder = AdsColorPalette.red200,
    accentTeal = AdsColorPalette.teal300,
    accentTealBolder = AdsColorPalette.teal200,
    accentYellow = AdsColorPalette.yellow300,
    accentYellowBolder = AdsColorPalette.yellow200,
    brand = AdsColorPalette.blue400,
    danger = AdsColorPalette.red300,
    disabled = AdsColorPalette.darkNeutral400A,
    discovery = AdsColorPalette.purple300,
    information = AdsColorPalette.blue300,
    inverse = AdsColorPalette.darkNeutral100,
    selected = AdsColorPalette.blue400,
    subtle = AdsColorPalette.darkNeutral800,
    subtlest = AdsColorPalette.darkNeutral700,
    success = AdsColorPalette.green300,
    warning = AdsColorPalette.yellow300,
    warningInverse = AdsColorPalette.darkNeutral100,
)
