/*
 * Shows a selection handle in a popup and draws its default look: a 25 by 25 dp box tinted with
 * the theme's cursor color, shaped as a circle with one squared quarter and mirrored for the start
 * handle. The shape is drawn into an Alpha8 bitmap shared through HandleImageCache and tinted at
 * draw time through a color filter. When callers pass their own content, none of this drawing
 * runs.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import kotlin.math.ceil

private val HandleWidth = 25.dp
private val HandleHeight = 25.dp

/**
 * Shows a selection handle in a popup at [offset]: the start handle hangs left of the point, the end
 * handle right of it.
 */
@Composable
internal fun SelectionHandle(
    offset: Offset,
    isStartHandle: Boolean,
    modifier: Modifier,
    content: (@Composable () -> Unit)?,
) {
    HandlePopup(
        position = offset,
        referencePoint = if (isStartHandle) HandleReferencePoint.TopRight else HandleReferencePoint.TopLeft,
    ) {
        // Without custom content, a fixed-size Spacer carries the drawn handle.
        if (content == null) {
            Spacer(modifier.size(width = HandleWidth, height = HandleHeight).drawSelectionHandle(isStartHandle))
        } else {
            content()
        }
    }
}

/**
 * The end handle's squared corner is its top-left, which the TopLeft reference point puts on the
 * given offset. Mirroring moves that corner to the top-right for the start handle, which matches
 * its TopRight reference point.
 */
private fun Modifier.drawSelectionHandle(isStartHandle: Boolean): Modifier =
    composed {
        // Read in the composed block because the cache block cannot read composition locals; the
        // tint is then captured by the cache.
        val handleColor = AtlasTheme.colors.editor.core.cursor
        drawWithCache {
            // The radius is half the box width, so the circle spans the full width of the handle.
            val radius = size.width / 2f
            // Runs when the cache is built rather than on every frame; the bitmap returned may be
            // larger than this handle.
            val handleImage = createHandleImage(radius)
            val colorFilter = ColorFilter.tint(handleColor)
            onDrawWithContent {
                drawContent()
                if (isStartHandle) {
                    // The start handle is the end handle's mirror image.
                    scale(scaleX = -1f, scaleY = 1f) {
                        drawImage(image = handleImage, colorFilter = colorFilter)
                    }
                } else {
                    drawImage(image = handleImage, colorFilter = colorFilter)
                }
            }
        }
    }

/**
 * Draws the handle shape, a circle of [radius] whose top-left quarter is square, into the shared
 * bitmap of [HandleImageCache] and returns that bitmap (as an alpha mask, to be tinted).
 */
internal fun CacheDrawScope.createHandleImage(radius: Float): ImageBitmap {
    // The edge is twice the radius rounded up: a radius of 31.5 px gives 32, so the edge is 64 px.
    val edge = ceil(radius).toInt() * 2
    var imageBitmap = HandleImageCache.imageBitmap
    var canvas = HandleImageCache.canvas
    var drawScope = HandleImageCache.canvasDrawScope
    // The shared bitmap is kept while it is at least edge pixels on each side, so it only ever
    // grows, and a smaller handle is drawn into its top-left corner.
    if (imageBitmap == null || canvas == null || edge > imageBitmap.width || edge > imageBitmap.height) {
        imageBitmap = ImageBitmap(width = edge, height = edge, config = ImageBitmapConfig.Alpha8)
        HandleImageCache.imageBitmap = imageBitmap
        // A new canvas must wrap the new bitmap; the old canvas still draws into the replaced one.
        canvas = Canvas(imageBitmap)
        HandleImageCache.canvas = canvas
    }
    // The draw scope is independent of the bitmap, so it survives when the bitmap is replaced.
    if (drawScope == null) {
        drawScope = CanvasDrawScope()
        HandleImageCache.canvasDrawScope = drawScope
    }
    // Draws over the bitmap's full size rather than just the edge, so the clear below reaches all
    // of it.
    drawScope.draw(this, layoutDirection, canvas, Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat())) {
        // Clears what an earlier, possibly larger, handle left in the shared bitmap.
        drawRect(color = Color.Black, size = size, blendMode = BlendMode.Clear)
        // The square over the top-left quarter merges with the circle, giving the handle its one
        // square corner.
        drawRect(color = Color.Black, topLeft = Offset.Zero, size = Size(radius, radius))
        drawCircle(color = Color.Black, radius = radius, center = Offset(radius, radius))
    }
    // Every call redraws this same bitmap, so its contents last only until the next call.
    return imageBitmap
}
