/*
 * Supplies the dark-theme border colors as one shared AdsBorderColorTokens value of twenty-three
 * palette entries passed in order.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBorderColorTokens

/**
 * Values bind by position, so reordering the class's parameters silently remaps them. After the
 * first entry comes a run of ten hue borders: nine at step 500, with darkNeutral600 second.
 */
val AdsBorderColorTokensDark = AdsBorderColorTokens(
    AdsColorPalette.darkNeutral300A,
    AdsColorPalette.blue500,
    AdsColorPalette.darkNeutral600,
    AdsColorPalette.green500,
    AdsColorPalette.lime500,
    AdsColorPalette.magenta500,
    AdsColorPalette.orange500,
    AdsColorPalette.purple500,
    AdsColorPalette.red500,
    AdsColorPalette.teal500,
    AdsColorPalette.yellow500,
    AdsColorPalette.darkNeutral600,
    AdsColorPalette.blue400,
    AdsColorPalette.red500,
    AdsColorPalette.darkNeutral200A,
    AdsColorPalette.purple500,
    AdsColorPalette.blue300,
    AdsColorPalette.blue500,
    AdsColorPalette.darkNeutral600,
    AdsColorPalette.darkNeutral0,
    AdsColorPalette.blue400,
    AdsColorPalette.green500,
    AdsColorPalette.yellow500
)
