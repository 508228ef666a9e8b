package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.ui.graphics.Color

/**
 * Both fields are private, so callers can only compare instances. Data class equality uses both
 * colors.
 */
internal data class BadgeColors(
    private val containerColor: Color,
    private val contentColor: Color,
)
