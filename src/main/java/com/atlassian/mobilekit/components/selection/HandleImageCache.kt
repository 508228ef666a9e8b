package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope

/**
 * Acting as a cache since we need to create a new canvas to draw the
 * selection handles. This can be reused
 */
internal object HandleImageCache {
    // Keep a single ImageBitmap, since we reuse it when rendering our handle
    var imageBitmap: ImageBitmap? = null

    // Keep a single canvas, since we reuse it when rendering our handle
    var canvas: Canvas? = null

    // Keep a single CanvasDrawScope, since we reuse it when rendering our handle
    var canvasDrawScope: CanvasDrawScope? = null
}
