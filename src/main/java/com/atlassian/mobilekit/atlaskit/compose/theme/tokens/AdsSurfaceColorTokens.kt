package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * Surface colors: the default surface, overlays and raised cards, each with Hovered and Pressed, and
 * the sunken surface below them.
 * The dark set fills them by position, so the order of the parameters is the order of its lines.
 */
class AdsSurfaceColorTokens(
    val primary: Color,
    val hovered: Color,
    val pressed: Color,
    val overlay: Color,
    private val overlayHovered: Color,
    private val overlayPressed: Color,
    val raised: Color,
    private val raisedHovered: Color,
    private val raisedPressed: Color,
    val sunken: Color
)
