/*
 * Builds the dark blanket tokens from two literal colors rather than palette entries.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBlanketColorTokens

/**
 * Named arguments, so their order need not follow the constructor.
 */
val adsBlanketColorTokensDark = AdsBlanketColorTokens(
    primary = Color(0x7D10121D),
    selected = Color(0x141D7AFC),
)
