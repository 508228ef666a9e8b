/*
 * Builds the modifier chain and measure policy for a paragraph field from its state. A draw-behind
 * step paints mark backgrounds, inline content backgrounds, the selection highlight and then the
 * text, all from the state's current layout result. A positioning callback writes layout
 * coordinates back into the state, and the draw step reads them to decide whether to paint at all.
 * A semantics modifier exposes the delegate's text and the layout result, and it is rebuilt only
 * when a different text delegate is set. The selection manager passed to update is consulted
 * during drawing.
 */
package com.atlassian.mobilekit.components

import android.os.Parcelable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.semantics.getTextLayoutResult
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.drawText
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node

@OptIn(ExperimentalTextApi::class)
internal class AdfParagraphFieldController(
    val state: AdfParagraphFieldState,
    private val inlineBackgroundDrawer: (
        drawScope: DrawScope,
        node: Node,
        layoutResult: MultiParagraph,
        start: Int,
        end: Int,
        nodeData: Parcelable?,
        isNodeSelected: Boolean,
    ) -> Unit,
    private val markBackgroundDrawer: (
        drawScope: DrawScope,
        node: Node,
        mark: Mark,
        layoutResult: MultiParagraph,
        start: Int,
        end: Int,
        allMarksData: Map<MarkId, Parcelable>,
    ) -> Unit,
) {
    /**
     * Set through update. While it is null, no selection is highlighted and no inline node is
     * drawn as selected.
     */
    private var selectionManager: AdfSelectionManager? = null

    val measurePolicy = AdfParagraphFieldMeasurePolicy(state)

    private val coreModifiers =
        Modifier.drawTextAndSelectionBehind()
            // track layout coordinates of the field
            .onGloballyPositioned {
                state.layoutCoordinates = it
            }

    private var semanticsModifier: Modifier = createSemanticsModifierFor(state.textDelegate.text)

    /**
     * Built on each read, so a rebuilt semantics modifier is picked up.
     */
    val modifiers: Modifier
        get() = coreModifiers.then(semanticsModifier)

    fun update(selectionManager: AdfSelectionManager?) {
        this.selectionManager = selectionManager
    }

    fun setTextDelegate(textDelegate: AdfParagraphFieldDelegate) {
        // Only invalidate things if the text delegate has changed
        if (state.textDelegate !== textDelegate) {
            state.textDelegate = textDelegate
            this.semanticsModifier = createSemanticsModifierFor(state.textDelegate.text)
        }
    }

    /**
     * Backgrounds are painted first, so the selection highlight and then the text sit on top of
     * them. Nothing is drawn until the field has coordinates with non-empty bounds in the root and
     * the state has a layout result.
     */
    private fun Modifier.drawTextAndSelectionBehind(): Modifier = this.graphicsLayer()
        .drawBehind {
            val layoutResult = state.layoutCoordinates?.boundsInRoot()?.takeUnless(Rect::isEmpty)?.let {
                state.layoutResult
            } ?: return@drawBehind

            drawMarksBackground(layoutResult, this)
            drawInlineContentBackground(layoutResult, this)
            selectionManager?.highlightSelection(this, state)
            drawText(layoutResult)
        }

    @OptIn(ExperimentalTextApi::class)
    private fun drawMarksBackground(
        layoutResult: TextLayoutResult,
        scope: DrawScope,
    ) {
        // Each mark's start and end are shifted by its offset before they reach the drawer.
        state.markContent.forEach {
            markBackgroundDrawer(
                scope,
                it.node,
                it.mark,
                layoutResult.multiParagraph,
                it.start + it.offset,
                it.end + it.offset,
                it.markData,
            )
        }
    }

    private fun drawInlineContentBackground(layoutResult: TextLayoutResult, scope: DrawScope) {
        // zip pairs contents with positions by index and stops at the shorter list, so a missing
        // position list means nothing is drawn.
        state.inlineContent.zip(
            state.inlineContentPosition ?: emptyList(),
            transform = { content, position ->
                content to position
            }
        ).forEach { (content, inlinePosition) ->
            if (inlinePosition.first >= inlinePosition.second) return@forEach

            // Empty or inverted ranges have already been skipped. requireNotNull throws if a
            // content entry has no node.
            inlineBackgroundDrawer(
                scope,
                requireNotNull(content.node),
                layoutResult.multiParagraph,
                inlinePosition.first,
                inlinePosition.second,
                content.nodeData,
                selectionManager?.isNodeSelected(requireNotNull(content.node)) == true,
            )
        }
    }

    private fun createSemanticsModifierFor(text: AnnotatedString): Modifier {
        return Modifier.semantics {
            this.text = text
            // The accessibility action adds the current layout result to the list and reports
            // true, or reports false while no layout exists.
            getTextLayoutResult {
                state.layoutResult
                    ?.let(it::add) != null
            }
        }
    }
}
