/*
 * Renders one text paragraph as a Compose layout that combines its laid-out text, one composable
 * per inline node and a single obstacle composable. An annotated string built from the paragraph
 * item goes into a text delegate inside a remembered state object. That state is registered with
 * the selection manager taken from the composition local, then handed to a controller that
 * supplies the layout modifiers and measure policy. On recomposition the delegate is replaced only
 * when a layout input changed, and the state is unregistered when the paragraph or its text
 * changes or the composable leaves.
 */
package com.atlassian.mobilekit.components

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.editor.WrapType
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId

@Composable
fun AdfMultiParagraphField(
    modifier: Modifier,
    uiItem: UITextParagraphItem<*>,
    obstacle: @Composable () -> Unit,
    obstacleAlignment: WrapType,
    nodeData: Map<NodeId, Parcelable>,
    markData: Map<MarkId, Parcelable>,
    editable: Boolean,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContentPresenter: @Composable (node: Node, position: Int, nodeParcelable: Parcelable?) -> Unit,
    inlineBackgroundDrawer: (
        context: DrawScope,
        inlineNode: Node,
        multiParagraph: MultiParagraph,
        textPositionAbsolute: Int,
        nodeSize: Int,
        nodeParcelable: Parcelable?,
        trimMargin: Boolean,
    )
    -> Unit,
    markBackgroundDrawer: (
        context: DrawScope,
        inlineNode: Node,
        mark: Mark,
        multiParagraph: MultiParagraph,
        textPositionAbsolute: Int,
        nodeSize: Int,
        nodeParcelables: Map<MarkId, Parcelable>
    )
    -> Unit
) {
    // A maxLines of zero or less throws IllegalArgumentException before any state is built.
    require(maxLines > 0) { "maxLines should be greater than 0" }

    val annotatedString = uiItem.toAnnotatedString(editable, nodeData, markData)
    val selectionModifier = LocalAdfSelectionManager.current
    val density: Density = LocalDensity.current
    val fontResolver: FontFamily.Resolver = LocalFontFamilyResolver.current
    val paragraphItem: UITextParagraphItem<*> = uiItem

    val paragraphStyle = paragraphItem.getStyle()

    // The same hash is used to register and later unregister the state, so both calls refer to the
    // same entry in the selection manager.
    val compositeHashForNode = currentCompositeKeyHash

    // Keyed only on the paragraph item and its annotated string, so a change to either builds a
    // fresh state, delegate and registration. Changes to maxLines, density or the font resolver
    // alone reach the delegate through the update below instead.
    val coordsHolder = remember(paragraphItem, annotatedString) {
        AdfMultiParagraphFieldState(
            AdfMultiParagraphFieldDelegate(
                text = annotatedString,
                style = paragraphStyle,
                maxLines = maxLines,
                softWrap = softWrap,
                overflow = overflow,
                density = density,
                fontFamilyResolver = fontResolver,
            ),
            paragraphItem,
        ).also { s -> selectionModifier?.register(compositeHashForNode, s) }
    }
    // markData and nodeData are not remember keys, so mark and inline content are recomputed on
    // every composition and written into the shared state.
    coordsHolder.markContent = resolveMarkContent(annotatedString, paragraphItem, markData)
    coordsHolder.inlineContent = resolveInlineContent(annotatedString, paragraphItem, nodeData)
    // The controller is recreated whenever the paragraph or its text changes
    val currentProvider = remember(paragraphItem, annotatedString) {
        AdfMultiParagraphFieldController(
            coordsHolder,
            obstacleAlignment,
            inlineBackgroundDrawer,
            markBackgroundDrawer
        )
    }

    // Runs on every composition, so the controller always sees the current selection manager, even
    // when the controller itself was reused.
    currentProvider.update(selectionModifier)

    // Update the Paint and other text preferences for text draw.
    if (!currentComposer.inserting) {
        currentProvider.setTextDelegate(
            updateAdfMultiParagraphFieldDelegate(
                current = coordsHolder.textDelegate,
                text = annotatedString,
                style = paragraphStyle,
                density = density,
                fontFamilyResolver = fontResolver,
                softWrap = softWrap,
                overflow = overflow,
                maxLines = maxLines,
            )
        )
    }

    // remember compares keys by equality, so an equal but distinct item can arrive here; this
    // keeps the state holding the latest instance.
    coordsHolder.paragraphItem = paragraphItem
    val inlineNodeData = coordsHolder.inlineContent
    val indices = inlineNodeData.indices
    // One composable per inline node, presenting each of its placeholders,
    // so they take part in the layout below
    val inlineContentCols: MutableList<@Composable () -> Unit> = mutableListOf()
    indices.forEach { nodeDataIndex ->
        val it = inlineNodeData[nodeDataIndex]
        val itemModifier: @Composable () -> Unit = {
            val inlineItemNode = it.node
            if (inlineItemNode != null) {
                // The presenter runs once per placeholder position, with the placeholder's index
                // as its position argument; an entry whose node is null yields an empty
                // composable.
                val positions = it.placeholdersPositions
                positions.indices.forEach { placeholderIndex ->
                    inlineContentPresenter(
                        inlineItemNode,
                        placeholderIndex,
                        nodeData[inlineItemNode.nodeId]
                    )
                }
            }
        }

        inlineContentCols.add(element = itemModifier)
    }
    CompositionLocalProvider(LocalParentNodeProvider provides paragraphItem) {
        // The obstacle is appended after the inline composables, so the measure policy receives
        // their measurables in inline-content order with the obstacle last.
        Layout(
            contents = inlineContentCols + obstacle,
            modifier = modifier.then(other = currentProvider.modifiers),
            measurePolicy = currentProvider.measurePolicy
        )
    }

    // Keys match the remember keys, so when a new state replaces the old one, the old state is
    // cleared and unregistered under the same hash.
    DisposableEffect(paragraphItem, annotatedString) {
        onDispose {
            coordsHolder.layoutCoordinates = null
            selectionModifier?.unregister(compositeHashForNode, coordsHolder)
        }
    }
}

/**
 * Returns [current] when none of the layout inputs changed, otherwise a new delegate.
 */
fun updateAdfMultiParagraphFieldDelegate(
    current: AdfMultiParagraphFieldDelegate,
    text: AnnotatedString,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxLines: Int,
): AdfMultiParagraphFieldDelegate {
    // The font resolver is compared by identity and the other inputs by equality. For example, if
    // only density changes from 2.0 to 3.0, a new delegate is built with every other input
    // unchanged.
    return if (current.text == text &&
        current.style == style &&
        current.softWrap == softWrap &&
        current.overflow == overflow &&
        current.maxLines == maxLines &&
        current.density == density &&
        current.fontFamilyResolver === fontFamilyResolver
    ) {
        current
    } else {
        AdfMultiParagraphFieldDelegate(
            text = text,
            style = style,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            density = density,
            fontFamilyResolver = fontFamilyResolver,
        )
    }
}
