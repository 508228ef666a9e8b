/*
 * A single shared Placeable that reports 0 for every alignment line and ignores placeAt, so
 * placing it positions and draws nothing.
 */
package com.atlassian.mobilekit.components

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

internal object EmptyPlaceable : Placeable() {
    public override fun get(alignmentLine: AlignmentLine): Int {
        return 0
    }

    override fun placeAt(
        position: IntOffset,
        zIndex: Float,
        layerBlock: (GraphicsLayerScope.() -> Unit)?,
    ) {
        // no-op
    }
}
