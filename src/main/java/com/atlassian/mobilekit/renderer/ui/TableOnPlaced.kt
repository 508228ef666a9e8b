/*
 * Records a table's first layout placement. It notifies the optional event handler, marks the
 * table as placed and stores its measured size. It then uses the placement scale as both the
 * current scale and the minimum zoom scale, and passes that minimum to the table container.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class TableOnPlaced(
    private val evenHandler: ZoomableTableEventHandler?,
    private val tableId: String,
    private val boxWithConstraintsScope: TableContainerScope,
    private val tablePlaced: MutableState<Boolean>,
    private val tableIntrinsicSize: MutableState<IntSize>,
    private val scale: MutableFloatState,
    private val minScale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
) : (LayoutCoordinates, Float) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates, scaleFactor: Float) {
        evenHandler?.onPlaced(tableId, scaleFactor, coordinates.size)
        tablePlaced.value = true
        tableIntrinsicSize.value = coordinates.size
        // The scale at first placement becomes the lower bound. For example, a placement scale of
        // 0.6 sets both scale and minScale to 0.6, and the container receives 0.6 as its new
        // minimum allowed scale.
        scale.floatValue = scaleFactor
        minScale.floatValue = scale.floatValue
        boxWithConstraintsScope.onNewMinAllowedScale(minScale.floatValue)
        // The offsets are only logged here and are never changed.
        Sawyer.safe.d(
            "TableGestures",
            "onPlaced: ${coordinates.size}, scale ${scale.floatValue}, minScale ${minScale.floatValue}, " +
                "offset (${offsetX.floatValue}, ${offsetY.floatValue})"
        )
    }
}
