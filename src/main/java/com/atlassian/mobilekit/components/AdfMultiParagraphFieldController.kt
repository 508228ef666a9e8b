/*
 * Draws a multi-paragraph rich-text field and exposes its layout to accessibility. A single
 * drawBehind modifier reads each paragraph layout from the shared state. At that paragraph's
 * offset it paints the mark backgrounds and inline node backgrounds. It then paints the selection
 * highlight and finally the text, so the text sits above the backgrounds and the highlight. The
 * measure policy is built from the same state object, and the drawing reads layoutResults,
 * markContent and inline positions from that state at each draw. A semantics modifier carries the
 * current text and is rebuilt only when a different delegate instance is set.
 */
package com.atlassian.mobilekit.components

import android.os.Parcelable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.getTextLayoutResult
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import com.atlassian.mobilekit.editor.WrapType
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node

/**
 * Controller that provides the measure policy of the field and draws the text layouts
 * along with mark and inline content backgrounds and the selection.
 */
internal class AdfMultiParagraphFieldController(
    val state: AdfMultiParagraphFieldState,
    obstacleAlignment: WrapType,
    private val inlineBackgroundDrawer: (DrawScope, Node, MultiParagraph, Int, Int, Parcelable?, Boolean) -> Unit,
    private val markBackgroundDrawer: (DrawScope, Node, Mark, MultiParagraph, Int, Int, Map<MarkId, Parcelable>) -> Unit,
) {
    /**
     * Built once from the state and wrap alignment given at construction; later calls never
     * rebuild it.
     */
    val measurePolicy = AdfMultiParagraphFieldMeasurePolicy(state, obstacleAlignment)

    /**
     * Null until update is called; while null, no selection highlight is drawn and no inline node
     * counts as selected.
     */
    private var selectionManager: AdfSelectionManager? = null
    /**
     * Built once: the draw lambda reads state and selectionManager at each draw, so later changes
     * show without rebuilding, and each positioning pass stores the coordinates into the state.
     */
    private val coreModifiers = drawTextAndSelectionBehind(Modifier)
        .onGloballyPositioned { state.layoutCoordinates = it }
    private var semanticsModifier: Modifier = createSemanticsModifierFor(text = state.textDelegate.text)
    /**
     * Combined on each read so that a semantics modifier replaced by setTextDelegate is picked up.
     */
    val modifiers: Modifier
        get() = coreModifiers.then(other = semanticsModifier)

    fun update(selectionManager: AdfSelectionManager?) {
        this.selectionManager = selectionManager
    }

    fun setTextDelegate(textDelegate: AdfMultiParagraphFieldDelegate) {
        // Identity comparison: the same instance returns early and keeps the existing semantics,
        // while an equal but distinct instance still replaces them.
        if (state.textDelegate === textDelegate) {
            return
        }
        state.textDelegate = textDelegate
        semanticsModifier = createSemanticsModifierFor(text = state.textDelegate.text)
    }

    /**
     * Draws mark and inline content backgrounds, then the selection highlight, then the text
     * of each paragraph at its offset.
     */
    private fun drawTextAndSelectionBehind(modifier: Modifier) = modifier
        .graphicsLayer()
        .drawBehind {
            // When layoutResults is null, both background passes and the text pass draw nothing.
            state.layoutResults?.forEach { layoutResults ->
                val layoutResult = layoutResults.layoutResult
                val offset = layoutResults.offset
                translate(offset.x, offset.y) {
                    drawMarksBackground(layoutResult, this)
                    drawInlineContentBackground(layoutResult, this)
                }
            }
            // Runs after both background passes and before the text pass, so the highlight covers
            // the backgrounds but not the glyphs.
            selectionManager?.highlightSelection(this, state)
            state.layoutResults?.forEach { layoutResults ->
                drawText(layoutResults.layoutResult, topLeft = layoutResults.offset)
            }
        }

    private fun drawMarksBackground(layoutResult: TextLayoutResult, drawScope: DrawScope) {
        // Every mark entry is drawn against every paragraph layout, with start and end shifted by
        // the entry's offset; for example, start 2 with offset 10 becomes 12.
        state.markContent.forEach { content ->
            markBackgroundDrawer(
                drawScope,
                content.node,
                content.mark,
                layoutResult.multiParagraph,
                content.start + content.offset,
                content.end + content.offset,
                content.markData,
            )
        }
    }

    private fun drawInlineContentBackground(layoutResult: TextLayoutResult, drawScope: DrawScope) {
        val inlines = state.inlineContent
        val positions = state.inlineContentPosition ?: emptyList()
        // zip stops at the shorter list, so fragments without a matching position are skipped, and
        // all of them are skipped when positions are null.
        inlines.zip(positions).forEach { (fragment, position) ->
            val start = position.first
            val end = position.second
            // Empty or reversed ranges, where start is not below end, draw no background.
            if (start < end) {
                // A fragment whose node is null and whose range is non-empty throws here.
                val node = fragment.node!!
                inlineBackgroundDrawer(
                    drawScope,
                    node,
                    layoutResult.multiParagraph,
                    start,
                    end,
                    fragment.nodeData,
                    selectionManager?.isNodeSelected(node) ?: false,
                )
            }
        }
    }

    private fun createSemanticsModifierFor(text: AnnotatedString): Modifier = Modifier.semantics {
        this.text = text
        // Returns false while no layout exists; otherwise it appends every paragraph's layout
        // result in order and returns true.
        getTextLayoutResult { textLayoutResult: MutableList<TextLayoutResult> ->
            val currentLayoutResults = state.layoutResults
            if (currentLayoutResults == null) {
                false
            } else {
                textLayoutResult.addAll(currentLayoutResults.map { it.layoutResult })
                true
            }
        }
    }
}
