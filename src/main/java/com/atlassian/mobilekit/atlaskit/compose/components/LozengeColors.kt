/*
 * Holds the container and content colors used to draw a lozenge.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.ui.graphics.Color

internal data class LozengeColors(
    val containerColor: Color,
    val contentColor: Color,
)
