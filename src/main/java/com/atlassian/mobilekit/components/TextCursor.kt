/*
 * Draws a blinking text cursor over the editor as a Modifier, and only while the editor has focus.
 * textCursor chooses between two cases: a collapsed selection, drawn at the cursor rect of the
 * field that holds it and moved into the editor's drawing space, or an empty document, drawn at
 * the top-left corner. Both cases share one remembered Animatable alpha, which a repeating
 * keyframe spec drives from a LaunchedEffect. Each line is drawn after the content, so it sits on
 * top of the text.
 */
package com.atlassian.mobilekit.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.math.max

import com.atlassian.mobilekit.components.selection.ParagraphSelection
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

/**
 * Width of the cursor stroke, turned into pixels on every draw so that it follows the current
 * density.
 */
val DefaultCursorThickness = 1.dp

/**
 * When the editor is unfocused, the receiver is returned unchanged, so no animation runs and
 * nothing is drawn.
 */
fun Modifier.textCursor(
    state: AdfEditorState,
    selectionManager: AdfSelectionManager,
    contentPadding: PaddingValues,
): Modifier = if (state.hasFocus) {
    composed {
        var result = this
        val cursorBrushColor = SolidColor(AtlasTheme.colors.editor.core.cursor)
        // remember keeps the same Animatable across recompositions, so the blink phase is not
        // reset each time.
        val cursorAlpha = remember { Animatable(1f) }
        val selections = selectionManager.selections()
        val singleSelection = selections.firstOrNull()

        when {
            // The cursor is drawn only for a collapsed main selection, and only the first
            // selection counts; a range selection draws nothing here.
            singleSelection != null && selectionManager.state.mainSelection.empty -> {
                val (endField, sel) = singleSelection
                // Keyed on the brush and the field, so moving to another field restarts the blink
                // from fully visible; animateTo with an infinite spec never returns on its own.
                LaunchedEffect(cursorBrushColor, endField) {
                    cursorAlpha.animateTo(targetValue = 1f, animationSpec = cursorAnimationSpec)
                }
                result = drawCursorOnParagraph(
                    modifier = result,
                    cursorAlpha = cursorAlpha,
                    selection = sel,
                    endField = endField,
                    contentPadding = contentPadding,
                    state = state,
                    cursorBrushColor = cursorBrushColor,
                )
            }
            // With no selection and no child nodes, the empty-document cursor is used; if neither
            // case matches, result stays the receiver.
            singleSelection == null && state.pmState.doc.content.childCount == 0 -> {
                LaunchedEffect(cursorBrushColor) {
                    cursorAlpha.animateTo(targetValue = 1f, animationSpec = cursorAnimationSpec)
                }
                // The empty-document cursor takes its height from the heading line height, not
                // from a measured field.
                val cursorSize = AtlasTheme.textStyles.editor.headingNormal.lineHeight
                result = drawCursorOnEmptyDocument(
                    modifier = result,
                    cursorAlpha = cursorAlpha,
                    state = state,
                    cursorSize = cursorSize,
                    cursorBrushColor = cursorBrushColor,
                )
            }
        }
        result
    }
} else {
    this
}

@Composable
private fun drawCursorOnParagraph(
    modifier: Modifier,
    cursorAlpha: Animatable<Float, AnimationVector1D>,
    selection: ParagraphSelection?,
    endField: AdfFieldState?,
    contentPadding: PaddingValues,
    state: AdfEditorState,
    cursorBrushColor: SolidColor,
): Modifier {
    val fieldCoordinates = endField?.layoutCoordinates
    return modifier
        .drawWithContent {
            drawContent()
            val alpha = cursorAlpha.value.coerceIn(0f, 1f)
            // At zero alpha the draw returns early and skips every layout lookup during the hidden
            // half of each blink.
            if (alpha == 0f) return@drawWithContent

            // Coordinates that are missing or detached would give no usable position, so nothing
            // is drawn.
            val coordinates = fieldCoordinates?.takeIf { it.isAttached } ?: return@drawWithContent
            val cursorThickness = DefaultCursorThickness.toPx()
            val offsetMapping = OffsetMapping.Identity
            // With the identity mapping the index passes straight through; a null selection falls
            // back to 1 and a negative index is clamped to 0.
            val endIndex = offsetMapping.originalToTransformed(max(selection?.endIndex ?: 1, 0))
            val cursorRect = endField?.getCursorRect(endIndex) ?: Rect.Zero
            // Centres the stroke on the rect's left edge; for example, 1dp at density 2 gives a
            // 2px stroke, so x moves right by 1.
            val cursorX = cursorRect.left + cursorThickness / 2
            val paddingStart = contentPadding.calculateLeftPadding(LayoutDirection.Ltr).toPx()
            val paddingTop = contentPadding.calculateTopPadding().toPx()
            // Gives the field's top-left relative to the selection manager state; if it is null,
            // the cursor is skipped.
            val topLeftOffset = coordinates.computeTopLeftOffset(
                state.selectionManagerState,
            ) ?: return@drawWithContent
            val from = Offset(
                x = (cursorX - paddingStart) + topLeftOffset.x,
                y = cursorRect.top + topLeftOffset.y - paddingTop,
            )
            val to = Offset(
                x = (cursorX - paddingStart) + topLeftOffset.x,
                y = cursorRect.bottom + topLeftOffset.y - paddingTop,
            )
            // Horizontal bounds of the field; the width falls back to this draw area. The
            // thickness is added so a cursor on the right edge is kept, for example minX 10 and
            // width 300 with a 2px stroke give maxX 312.
            val minX = coordinates.computeMinX(state.selectionManagerState) - paddingStart
            val maxX = (coordinates.computeWidth(state.selectionManagerState)
                ?: this.size.width) + minX + cursorThickness

            // A cursor whose x falls outside the field, such as one scrolled out of view, is not
            // drawn.
            if (from.x in minX..maxX) {
                drawLine(
                    brush = cursorBrushColor,
                    start = from,
                    end = to,
                    strokeWidth = cursorThickness,
                    alpha = alpha,
                )
            }
        }
}

private fun drawCursorOnEmptyDocument(
    modifier: Modifier,
    cursorAlpha: Animatable<Float, AnimationVector1D>,
    state: AdfEditorState,
    cursorSize: TextUnit,
    cursorBrushColor: SolidColor,
) = modifier
    .drawWithContent {
        drawContent()
        val alpha = cursorAlpha.value.coerceIn(0f, 1f)
        if (alpha == 0f) return@drawWithContent

        val cursorThickness = DefaultCursorThickness.toPx()
        // Returns early until the root component's layout coordinates are known.
        state.selectionManagerState.rootComponentLayoutCoordinates?.boundsInRoot() ?: return@drawWithContent
        // A vertical line from the draw area's origin, as tall as cursorSize.
        val start = Offset(x = 0f, y = 0f)
        val end = Offset(x = 0f, y = cursorSize.toPx())

        drawLine(
            brush = cursorBrushColor,
            start = start,
            end = end,
            strokeWidth = cursorThickness,
            alpha = alpha,
        )
    }

// Blink: fully visible for the first half of each second, hidden for the second half.
private val cursorAnimationSpec: AnimationSpec<Float>
    get() = infiniteRepeatable(
        animation = keyframes {
            durationMillis = 1000
            1f at 0
            1f at 499
            // Dropping from 1 to 0 within one millisecond makes a hard on/off step rather than a
            // fade.
            0f at 500
            0f at 999
        }
    )
