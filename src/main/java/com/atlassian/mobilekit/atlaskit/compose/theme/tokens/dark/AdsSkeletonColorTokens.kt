/*
 * Supplies the two dark-theme skeleton colors, darkNeutral200A then darkNeutral100A, bound to
 * constructor parameters by position.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSkeletonColorTokens

val AdsSkeletonColorTokensDark = AdsSkeletonColorTokens(
    AdsColorPalette.darkNeutral200A,
    AdsColorPalette.darkNeutral100A
)
