package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * Translucent fills laid over content: the plain blanket and the one over selected content.
 */
class AdsBlanketColorTokens(
    private val primary: Color,
    val selected: Color
)
