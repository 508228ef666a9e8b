/*
 * Dp helpers: convert to whole pixels using the current screen density, and scale an integer dp
 * value.
 */
package com.atlassian.editor.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
internal fun Dp.toPx(): Int {
    // Rounds to the nearest pixel, so 1.5px becomes 2.
    return LocalDensity.current.run { toPx().roundToInt() }
}

internal fun Int.dpScaled(scale: Float) = this.dp * scale
