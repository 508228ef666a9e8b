/*
 * Applies the result of a zoom or pan. It reports the new scale and offsets to the optional event
 * handler, then writes them into the shared state that the table's graphics layer is built from.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.MutableFloatState

internal class TableTransformationHandler(
    private val evenHandler: ZoomableTableEventHandler?,
    private val tableId: String,
    private val scale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
) : (Float, Float, Float) -> Unit {

    override fun invoke(newScale: Float, newOffsetX: Float, newOffsetY: Float) {
        // With a null handler, reporting is skipped, but the state is still updated.
        evenHandler?.onTransformed(tableId, newScale, newOffsetX, newOffsetY)

        scale.floatValue = newScale
        offsetX.floatValue = newOffsetX
        offsetY.floatValue = newOffsetY
    }
}
