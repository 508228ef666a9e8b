/*
 * Builds the light blanket tokens from two literal colors rather than palette entries.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import androidx.compose.ui.graphics.Color

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBlanketColorTokens

/**
 * Named arguments, so their order need not follow the constructor.
 */
val adsBlanketColorTokensLight = AdsBlanketColorTokens(
    primary = Color(0x7D091E42),
    selected = Color(0x14388BFF),
)
