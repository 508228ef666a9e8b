/*
 * Holds one Color per text role for a theme: a primary color, an accent and a bolder accent for
 * each of ten hues, and status roles such as brand, danger, success and warning.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * Every parameter is required and has no default. Callers can read only the entries not marked
 * private; the private accent entries, such as accentRedBolder and accentTealBolder, are accepted
 * at construction but reachable only inside this class.
 */
class AdsTextColorTokens(
    val primary: Color,
    private val accentBlue: Color,
    private val accentBlueBolder: Color,
    private val accentGray: Color,
    private val accentGrayBolder: Color,
    private val accentGreen: Color,
    private val accentGreenBolder: Color,
    private val accentLime: Color,
    private val accentLimeBolder: Color,
    private val accentMagenta: Color,
    private val accentMagentaBolder: Color,
    private val accentOrange: Color,
    private val accentOrangeBolder: Color,
    private val accentPurple: Color,
    private val accentPurpleBolder: Color,
    val accentRed: Color,
    private val accentRedBolder: Color,
    val accentTeal: Color,
    private val accentTealBolder: Color,
    private val accentYellow: Color,
    private val accentYellowBolder: Color,
    val brand: Color,
    val danger: Color,
    val disabled: Color,
    val discovery: Color,
    val information: Color,
    val inverse: Color,
    val selected: Color,
    val subtle: Color,
    val subtlest: Color,
    val success: Color,
    val warning: Color,
    val warningInverse: Color
)
