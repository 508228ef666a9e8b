package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * Link colors, plain and visited, each with its pressed state.
 */
class AdsLinkColorTokens(
    val primary: Color,
    private val pressed: Color,
    private val visited: Color,
    private val visitedPressed: Color
)
