/*
 * Supplies the dark-theme icon colors as one shared AdsIconColorTokens value of twenty-two palette
 * entries passed in order.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsIconColorTokens

/**
 * Binding is positional here too. This list has one entry fewer than the border list, and its hue
 * run uses red600 and yellow300 where the border list uses step 500, so the lists cannot be copied
 * between the two.
 */
val AdsIconColorTokensDark = AdsIconColorTokens(
    AdsColorPalette.darkNeutral800,
    AdsColorPalette.blue500,
    AdsColorPalette.darkNeutral600,
    AdsColorPalette.green500,
    AdsColorPalette.lime500,
    AdsColorPalette.magenta500,
    AdsColorPalette.orange500,
    AdsColorPalette.purple500,
    AdsColorPalette.red600,
    AdsColorPalette.teal500,
    AdsColorPalette.yellow300,
    AdsColorPalette.blue400,
    AdsColorPalette.red500,
    AdsColorPalette.darkNeutral400A,
    AdsColorPalette.purple500,
    AdsColorPalette.blue500,
    AdsColorPalette.darkNeutral100,
    AdsColorPalette.blue400,
    AdsColorPalette.darkNeutral700,
    AdsColorPalette.green500,
    AdsColorPalette.yellow300,
    AdsColorPalette.darkNeutral100
)
