package com.atlassian.mobilekit.components.selection

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import kotlin.math.sqrt

private val CursorHandleHeight = 25.dp
/**
 * Chosen so that half the width times (1 + √2) equals the height. With 25dp this gives about
 * 20.7dp wide.
 */
private val CursorHandleWidth = CursorHandleHeight * 2 / (1 + sqrt(2.0)).toFloat()

/**
 * Renders a cursor handle within a popup positioned at the specified [handlePosition].
 *
 * @param handlePosition The position at which the popup will be placed.
 * @param modifier Modifier to apply to the component.
 * @param content An optional composable to customize the appearance of the handle. If not provided, the default handle
 *   will be displayed.
 */
@Composable
internal fun AdfCursorHandle(
    handlePosition: Offset,
    modifier: Modifier,
    content: (@Composable () -> Unit)?,
) {
    HandlePopup(
        position = handlePosition,
        referencePoint = HandleReferencePoint.TopMiddle,
        content = {
            if (content == null) {
                DefaultCursorHandle(modifier)
            } else {
                content()
            }
        },
    )
}

@Composable
internal fun DefaultCursorHandle(modifier: Modifier) {
    Spacer(
        modifier =
        modifier
            .size(
                width = CursorHandleWidth,
                height = CursorHandleHeight,
            ).drawCursorHandle()
            .testTag("CursorHandle"),
    )
}

internal fun Modifier.drawCursorHandle(): Modifier =
    composed {
        val handleColor = AtlasTheme.colors.editor.core.cursor
        drawWithCache {
            val radius = size.width / 2f
            // Rebuilt only when the cache is invalidated, not on every draw.
            val handleImage = this.createHandleImage(radius)
            val tintColorFilter = ColorFilter.tint(handleColor)
            onDrawWithContent {
                drawContent()
                val oldSize = this.drawContext.size
                // Restoring the canvas undoes the translate and rotate even if drawing throws.
                // drawContext.size is not part of canvas state, so it is put back separately.
                drawContext.canvas.save()
                try {
                    val transform = drawContext.transform
                    // Shift right by the radius so the 45° rotation pivots at the top middle of
                    // the handle.
                    transform.translate(radius)
                    transform.rotate(degrees = 45f, pivot = Offset.Zero)
                    drawImage(
                        image = handleImage,
                        colorFilter = tintColorFilter,
                    )
                } finally {
                    drawContext.canvas.restore()
                    drawContext.size = oldSize
                }
            }
        }
    }
