package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.MutableFloatState

/**
 * Takes each zoom or pan of the zoomed table: stores the new scale and offsets, and reports them
 * for the table.
 */
internal class ZoomableTableTransformationState(
    private val eventHandler: ZoomableTableEventHandler,
    private val tableId: String,
    private val scale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
) : (Float, Float, Float) -> Unit {
    override fun invoke(newScale: Float, newOffsetX: Float, newOffsetY: Float) {
        scale.floatValue = newScale
        offsetX.floatValue = newOffsetX
        offsetY.floatValue = newOffsetY
        eventHandler.onTransformed(tableId, newScale, newOffsetX, newOffsetY)
    }
}
