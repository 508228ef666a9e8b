/*
 * Writes each new scale it receives into the shared minimum allowed scale state, replacing the old
 * value.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.MutableFloatState

internal class ZoomableTableScaleUpdater(
    private val minAllowedScale: MutableFloatState,
) : (Float) -> Unit
{
    override fun invoke(newScale: Float) {
        minAllowedScale.floatValue = newScale
    }
}
