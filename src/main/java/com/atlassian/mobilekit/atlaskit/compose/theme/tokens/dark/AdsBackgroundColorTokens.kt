/*
 * Supplies the dark-theme background colors as one shared top-level AdsBackgroundColorTokens
 * value. Each background role maps to an AdsColorPalette entry, a literal Color or
 * Color.Transparent. Its sixty-one values are passed positionally, so only their order gives them
 * meaning.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBackgroundColorTokens

/**
 * Arguments bind to constructor parameters by position. Adding, removing or reordering a parameter
 * in the token class shifts every later color, and a swap between two Color parameters still
 * compiles. From red onward, the six-step groups run 1000, 400, 300, 200, 900, 800, except the
 * final yellow group, which uses 1000, 300, 400, 500, 900, 800. Color(Long) reads 0xAARRGGBB, so
 * the three literals are white at rising alpha 0x29, 0x3D and 0x52.
 */
val adsBackgroundColorTokensDark = AdsBackgroundColorTokens(
    AdsColorPalette.blue400,
    AdsColorPalette.blue300,
    AdsColorPalette.blue200,
    AdsColorPalette.blue100,
    AdsColorPalette.blue200,
    AdsColorPalette.blue300,
    AdsColorPalette.blue1000,
    AdsColorPalette.blue900,
    AdsColorPalette.blue800,
    AdsColorPalette.red1000,
    AdsColorPalette.red400,
    AdsColorPalette.red300,
    AdsColorPalette.red200,
    AdsColorPalette.red900,
    AdsColorPalette.red800,
    AdsColorPalette.darkNeutral100A,
    AdsColorPalette.purple1000,
    AdsColorPalette.purple400,
    AdsColorPalette.purple300,
    AdsColorPalette.purple200,
    AdsColorPalette.purple900,
    AdsColorPalette.purple800,
    AdsColorPalette.blue1000,
    AdsColorPalette.blue400,
    AdsColorPalette.blue300,
    AdsColorPalette.blue200,
    AdsColorPalette.blue900,
    AdsColorPalette.blue800,
    AdsColorPalette.darkNeutral200,
    AdsColorPalette.darkNeutral250,
    AdsColorPalette.darkNeutral200,
    Color(0x29FFFFFF),
    Color(0x3DFFFFFF),
    Color(0x52FFFFFF),
    AdsColorPalette.darkNeutral200A,
    AdsColorPalette.darkNeutral800,
    AdsColorPalette.darkNeutral900,
    AdsColorPalette.darkNeutral1000,
    AdsColorPalette.darkNeutral300A,
    AdsColorPalette.darkNeutral400A,
    Color.Transparent,
    AdsColorPalette.darkNeutral200A,
    AdsColorPalette.darkNeutral300A,
    AdsColorPalette.blue1000,
    AdsColorPalette.blue400,
    AdsColorPalette.blue300,
    AdsColorPalette.blue200,
    AdsColorPalette.blue900,
    AdsColorPalette.blue800,
    AdsColorPalette.green1000,
    AdsColorPalette.green400,
    AdsColorPalette.green300,
    AdsColorPalette.green200,
    AdsColorPalette.green900,
    AdsColorPalette.green800,
    AdsColorPalette.yellow1000,
    AdsColorPalette.yellow300,
    AdsColorPalette.yellow400,
    AdsColorPalette.yellow500,
    AdsColorPalette.yellow900,
    AdsColorPalette.yellow800,
)
