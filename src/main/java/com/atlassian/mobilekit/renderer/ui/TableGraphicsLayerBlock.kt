package com.atlassian.mobilekit.renderer.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Draws the zoomable table at its current scale and offset; the states are read at each draw, so
 * a zoom or pan redraws without recomposing.
 */
internal class TableGraphicsLayerBlock(
    private val scale: MutableFloatState,
    private val offsetX: MutableFloatState,
    private val offsetY: MutableFloatState,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = scale.floatValue
        scope.scaleY = scale.floatValue
        scope.translationX = offsetX.floatValue
        scope.translationY = offsetY.floatValue
    }
}
