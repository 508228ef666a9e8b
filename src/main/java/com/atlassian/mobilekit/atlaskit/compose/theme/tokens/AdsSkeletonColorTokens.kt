package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

/**
 * The two tones of a loading skeleton.
 */
class AdsSkeletonColorTokens(
    private val primary: Color,
    private val subtle: Color
)
