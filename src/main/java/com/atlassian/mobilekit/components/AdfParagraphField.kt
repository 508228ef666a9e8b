/*
 * Renders a rich-text paragraph item as a Compose layout that can take part in selection. The item
 * is turned into an annotated string, from which a remembered state is built; the state holds a
 * text layout delegate plus the mark ranges and inline content ranges read from the string's
 * annotations. The state is registered with the selection manager from the composition local under
 * the composite key hash and unregistered on dispose. A controller built on that state supplies
 * the modifiers and measure policy for a single Layout, which receives one child composable per
 * inline placeholder only when inline content exists.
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
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkId
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeId

@Composable
@Suppress("LongParameterList")
internal fun AdfParagraphField(
    modifier: Modifier,
    uiItem: UITextParagraphItem<*>,
    nodeData: Map<NodeId, Parcelable>,
    markData: Map<MarkId, Parcelable>,
    editable: Boolean,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    inlineContentPresenter: @Composable (node: Node, placeholderIndex: Int, inlineNodeData: Parcelable?) -> Unit,
    inlineBackgroundDrawer: (DrawScope, Node, MultiParagraph, position: Int, startOffset: Int, Parcelable?, isRtl: Boolean) -> Unit,
    markBackgroundDrawer: (DrawScope, Node, Mark, MultiParagraph, startOffset: Int, endOffset: Int, markData: Map<MarkId, Parcelable>) -> Unit,
) {
    // Fails fast with IllegalArgumentException for zero or negative values, before any state is
    // built.
    require(maxLines > 0, { "maxLines should be greater than 0" })

    val text = uiItem.toAnnotatedString(editable, nodeData, markData)
    val selectionManager = LocalAdfSelectionManager.current
    val density = LocalDensity.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    val style = uiItem.getStyle()

    // The state and its initial delegate are rebuilt only when uiItem or text changes; changes to
    // style, density, font resolver, softWrap, overflow or maxLines reach the field through the
    // setTextDelegate step below instead.
    val fieldState = remember(uiItem, text) {
        AdfParagraphFieldState(
            AdfParagraphFieldDelegate(
                text = text,
                style = style,
                maxLines = maxLines,
                softWrap = softWrap,
                overflow = overflow,
                density = density,
                fontFamilyResolver = fontFamilyResolver
            ),
            uiItem
        )
    }
    // Each list is remembered separately, so a change in markData or nodeData recomputes only its
    // own ranges, and the result is written into the reused state on every composition.
    val markContent = remember(uiItem, text, markData) {
        resolveMarkContent(text, uiItem, markData)
    }
    fieldState.markContent = markContent
    val inlineContent = remember(uiItem, text, nodeData) {
        resolveInlineContent(text, uiItem, nodeData)
    }
    fieldState.inlineContent = inlineContent
    val compositeHash = currentCompositeKeyHash
    // Registration runs on every composition, and the same hash is captured for unregistering in
    // onDispose.
    registerState(selectionManager = selectionManager, compositeHash, fieldState)

    // Keyed like fieldState, so the controller always wraps the current state object; the drawer
    // lambdas captured here are those from the composition that created it.
    val controller = remember(uiItem, text) {
        AdfParagraphFieldController(fieldState, inlineBackgroundDrawer = inlineBackgroundDrawer, markBackgroundDrawer)
    }
    // Called on each recomposition with whatever selection manager the composition local currently
    // provides, which may be null.
    controller.update(selectionManager)
    // A freshly inserted field already has a delegate built from the current values
    if (!currentComposer.inserting) {
        // The helper returns the existing delegate when every input matches, so this call swaps in
        // a new delegate only when a layout-affecting input actually changed.
        controller.setTextDelegate(
            updateAdfParagraphFieldDelegate(
                current = fieldState.textDelegate,
                text = text,
                style = style,
                density = density,
                fontFamilyResolver = fontFamilyResolver,
                softWrap = softWrap,
                overflow = overflow,
                maxLines = maxLines,
            )
        )
    }

    // Refreshed on every composition so the state always holds the latest callback and item, even
    // though the state itself survives recompositions.
    fieldState.onTextLayout = onTextLayout
    fieldState.paragraphItem = uiItem

    if (fieldState.inlineContent.isEmpty()) {
        // Since there's no inline content we don't want to include it in the measurement policy
        val elementModifier = modifier.then(controller.modifiers)
        val measurePolicy = controller.measurePolicy

        Layout(
            contents = emptyList(),
            modifier = elementModifier,
            measurePolicy = measurePolicy
        )
    } else {
        // Inline nodes need real child composables, so this path passes them as Layout contents
        // and also provides the parent node to them.
        LayoutWithContent(
            modifier,
            fieldState.inlineContent,
            nodeData,
            uiItem,
            controller,
            inlineContentPresenter
        )
    }

    // When uiItem or text changes, the old registration is dropped and the layout coordinates are
    // cleared so stale coordinates are not kept for the replaced state.
    DisposableEffect(uiItem, text) {
        onDispose {
            fieldState.layoutCoordinates = null
            selectionManager?.unregister(compositeHash, fieldState)
        }
    }
}

@Composable
private fun LayoutWithContent(
    modifier: Modifier,
    inlineContent: List<InlineContent>,
    nodeData: Map<NodeId, Parcelable>,
    uiItem: UITextParagraphItem<*>,
    controller: AdfParagraphFieldController,
    inlineContentPresenter: @Composable (node: Node, placeholderIndex: Int, inlineNodeData: Parcelable?) -> Unit,
) {
    // One child composable is created per placeholder position of each inline item, in annotation
    // order; items whose node could not be found are skipped entirely, so they contribute no
    // children.
    val content = buildList<@Composable () -> Unit> {
        inlineContent.forEach { contentItem ->
            val node = contentItem.node
            if (node != null) {
                for (placeholderIndex in contentItem.placeholdersPositions.indices) {
                    add {
                        inlineContentPresenter(
                            node,
                            placeholderIndex,
                            nodeData[node.nodeId]
                        )
                    }
                }
            }
        }
    }
    // Inline children can read the enclosing paragraph item through LocalParentNodeProvider.
    CompositionLocalProvider(LocalParentNodeProvider provides uiItem) {
        val elementModifier = modifier.then(controller.modifiers)
        val measurePolicy = controller.measurePolicy

        Layout(
            contents = content,
            modifier = elementModifier,
            measurePolicy = measurePolicy
        )
    }
}

@Composable
internal fun registerState(
    selectionManager: AdfSelectionManager?,
    id: Int,
    fieldState: AdfParagraphFieldState
) {
    selectionManager?.register(id, fieldState)
}

internal fun updateAdfParagraphFieldDelegate(
    current: AdfParagraphFieldDelegate,
    text: AnnotatedString,
    style: TextStyle,
    density: Density,
    fontFamilyResolver: FontFamily.Resolver,
    softWrap: Boolean,
    overflow: TextOverflow,
    maxLines: Int
): AdfParagraphFieldDelegate {
    // Styles, text and density are compared by equality but the font resolver by identity, so a
    // different resolver instance always forces a new delegate.
    return if (
        current.text == text &&
        current.style == style &&
        current.softWrap == softWrap &&
        current.overflow == overflow &&
        current.maxLines == maxLines &&
        current.density == density &&
        current.fontFamilyResolver === fontFamilyResolver
    ) {
        current
    } else {
        AdfParagraphFieldDelegate(
            text = text,
            style = style,
            maxLines = maxLines,
            softWrap = softWrap,
            overflow = overflow,
            density = density,
            fontFamilyResolver = fontFamilyResolver
        )
    }
}

/**
 * Finds all placeholders representing inline content suitably for rendering in our DSL.
 */
internal fun resolveInlineContent(
    text: AnnotatedString,
    uiItem: UITextParagraphItem<*>,
    nodeData: Map<NodeId, Parcelable>
): List<InlineContent> = buildList {
    // Holds the start offset of the most recent inline content annotation, so placeholder
    // positions are stored relative to it.
    var start = 0
    text
        .getStringAnnotations(0, text.length)
        .forEach {
            when (it.tag) {
                "com.atlassian.mobilekit.renderer.ui.inlineContent" -> {
                    val nodeId = NodeId(it.item)
                    val node = uiItem.childNode(nodeId)
                    // Annotations are visited in the order getStringAnnotations returns them; each
                    // inline content annotation opens a new item that later placeholder
                    // annotations attach to.
                    start = it.start
                    add(InlineContent(node, nodeData[nodeId], it.start, it.end))
                }
                "com.atlassian.mobilekit.renderer.ui.inlineContent.placeholder" -> {
                    // For example, an inline item starting at 10 with a placeholder annotation at
                    // 15 records position 5. A placeholder annotation before any inline content
                    // annotation makes last() throw NoSuchElementException.
                    last().addPlaceholder(it.start - start)
                }
            }
        }
}

internal fun resolveMarkContent(
    text: AnnotatedString,
    uiItem: UITextParagraphItem<*>,
    markData: Map<MarkId, Parcelable>
): List<MarkContent> {
    // Keyed by annotation item; if two mark annotations share an item, associateBy keeps only the
    // last one.
    val stringAnnotations = text
        .getStringAnnotations("com.atlassian.mobilekit.renderer.ui.mark", 0, text.length)
        .associateBy { it.item }

    // Short-circuits so paragraphs without mark annotations never walk their child nodes.
    if (stringAnnotations.isEmpty()) {
        return emptyList()
    }

    return uiItem.item.content
        .asSequence()
        .flatMap { node ->
            val nodeHashCode = System.identityHashCode(node)
            return@flatMap node.marks
                .map {
                    // The lookup key is the node's identity hash as a string with the mark id's
                    // string appended, so a mark is matched only against the very node instance
                    // that produced the annotation; marks without a matching annotation become
                    // null and are filtered out below.
                    val annotation = stringAnnotations[nodeHashCode.toString() + it.markId.toString()]
                    if (annotation != null) {
                        MarkContent(node, it, markData, start = annotation.start, end = annotation.end)
                    } else {
                        null
                    }
                }
        }
        .filterNotNull()
        .toList()
}
