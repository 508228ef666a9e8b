package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * Border colors: the default border, one per accent hue, then the semantic roles.
 * The dark set fills them by position, so the order of the parameters is the order of its lines.
 */
class AdsBorderColorTokens(
    val primary: Color,
    private val accentBlue: Color,
    private val accentGray: Color,
    private val accentGreen: Color,
    private val accentLime: Color,
    private val accentMagenta: Color,
    private val accentOrange: Color,
    private val accentPurple: Color,
    private val accentRed: Color,
    private val accentTeal: Color,
    private val accentYellow: Color,
    val bold: Color,
    val brand: Color,
    val danger: Color,
    private val disabled: Color,
    val discovery: Color,
    private val focused: Color,
    val information: Color,
    private val input: Color,
    private val inverse: Color,
    val selected: Color,
    val success: Color,
    val warning: Color
)
