/*
 * Paints nothing and reports an unspecified intrinsic size, so it puts no size demand on the
 * layout that uses it.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter

/**
 * A painter that draws nothing.
 */
internal object EmptyPainter : Painter() {
    override val intrinsicSize: Size
        get() = Size.Unspecified
    override fun DrawScope.onDraw() = Unit
}
