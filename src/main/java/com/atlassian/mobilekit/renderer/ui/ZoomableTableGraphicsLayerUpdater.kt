/*
 * Graphics layer block that copies the shared zoom state into a Compose layer: one scale value
 * drives both axes, and the two offsets become the X and Y translations. Each call also writes a
 * debug log line tagged TableGestures with the values just set.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal class ZoomableTableGraphicsLayerUpdater(
    private val scale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
) : (GraphicsLayerScope) -> Unit
{
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        // Scale is read once, so scaleX and scaleY always get the same value; a scale of 1.5 gives
        // 1.5 on both axes.
        val currentScale = scale.floatValue
        graphicsLayer.scaleX = currentScale
        graphicsLayer.scaleY = currentScale
        graphicsLayer.translationX = offsetX.floatValue
        graphicsLayer.translationY = offsetY.floatValue
        Sawyer.safe.d(
            "TableGestures",
            "graphicsLayer translationX,translationY: {${graphicsLayer.translationX}, ${graphicsLayer.translationY}}, " +
                "scale: {${graphicsLayer.scaleX}, ${graphicsLayer.scaleY}}",
        )
    }
}
