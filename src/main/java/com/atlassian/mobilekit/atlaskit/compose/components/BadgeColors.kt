package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.ui.graphics.Color

/**
 * Data class equality uses both colors; they destructure in declaration order.
 */
internal data class BadgeColors(
    val containerColor: Color,
    val contentColor: Color,
)
