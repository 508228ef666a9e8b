/*
 * Wraps the accompanist drawable painter so that exceptions thrown while drawing are dropped. The
 * wrapper stores the alpha and color filter that Compose applies and hands them to the inner
 * painter on each draw, and its size always comes from the inner painter.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import com.google.accompanist.drawablepainter.rememberDrawablePainter

/**
 * Like [rememberDrawablePainter], but a drawable that fails to draw (for example one whose bitmap
 * was recycled) draws nothing instead of crashing the composition.
 */
@Composable
internal fun rememberSafeDrawablePainter(drawable: Drawable?): Painter {
    val painter = rememberDrawablePainter(drawable)
    // Keyed on the inner painter, so a new wrapper is made only when rememberDrawablePainter
    // returns a different painter.
    return remember(painter) { SafePainter(painter) }
}

private class SafePainter(private val painter: Painter) : Painter() {
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null

    override val intrinsicSize: Size
        get() = painter.intrinsicSize

    /**
     * Returning true tells Compose that this painter applies alpha itself, so the value is stored
     * and passed through at draw time.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        // runCatching drops any exception from the inner draw, leaving this frame blank.
        runCatching { with(painter) { draw(size, alpha, colorFilter) } }
    }
}
