/*
 * Builds the two light skeleton tones from neutral palette entries.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSkeletonColorTokens

/**
 * primary sits one neutral step above subtle.
 */
val adsSkeletonColorTokensLight = AdsSkeletonColorTokens(
    primary = AdsColorPalette.neutral200A,
    subtle = AdsColorPalette.neutral100A,
)
