/*
 * Builds the light surface tokens from the neutral palette alone.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSurfaceColorTokens

/**
 * Plain, overlay and raised surfaces share the same entries: neutral0 at rest, neutral100 when
 * hovered and neutral200 when pressed. Sunken reuses neutral100.
 */
val adsSurfaceColorTokensLight = AdsSurfaceColorTokens(
    primary = AdsColorPalette.neutral0,
    hovered = AdsColorPalette.neutral100,
    pressed = AdsColorPalette.neutral200,
    overlay = AdsColorPalette.neutral0,
    overlayHovered = AdsColorPalette.neutral100,
    overlayPressed = AdsColorPalette.neutral200,
    raised = AdsColorPalette.neutral0,
    raisedHovered = AdsColorPalette.neutral100,
    raisedPressed = AdsColorPalette.neutral200,
    sunken = AdsColorPalette.neutral100,
)
