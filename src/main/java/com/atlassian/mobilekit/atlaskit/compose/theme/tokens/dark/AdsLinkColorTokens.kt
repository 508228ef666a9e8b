/*
 * Supplies dark-theme link colors as four positional palette entries: two blue steps followed by
 * two purple steps.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsLinkColorTokens

val AdsLinkColorTokensDark = AdsLinkColorTokens(
    AdsColorPalette.blue400,
    AdsColorPalette.blue300,
    AdsColorPalette.purple300,
    AdsColorPalette.purple200
)
