package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * Icon colors: the default icon color, one per accent hue, then the semantic roles.
 * The dark set fills them by position, so the order of the parameters is the order of its lines.
 */
class AdsIconColorTokens(
    private val primary: Color,
    private val accentBlue: Color,
    val accentGray: Color,
    private val accentGreen: Color,
    private val accentLime: Color,
    private val accentMagenta: Color,
    private val accentOrange: Color,
    private val accentPurple: Color,
    private val accentRed: Color,
    private val accentTeal: Color,
    private val accentYellow: Color,
    val brand: Color,
    val danger: Color,
    val disabled: Color,
    val discovery: Color,
    val information: Color,
    private val inverse: Color,
    val selected: Color,
    private val subtle: Color,
    val success: Color,
    val warning: Color,
    private val warningInverse: Color
)
