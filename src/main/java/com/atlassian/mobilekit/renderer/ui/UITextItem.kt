/*
 * The interface wraps a document node as a renderer item, mapping its direct children into child
 * items and supplying a text style from which its top padding is derived. In editor mode it adds a
 * tappable gutter that appends an empty paragraph after the node's last child, and a modifier that
 * draws a selection foreground over the item. useBlockNodeGutter decides when the gutter applies.
 * The gutter receives the editor state as a parameter, while the selection modifier reads it from
 * LocalAdfEditorState.
 */
package com.atlassian.mobilekit.renderer.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.adf.schema.nodes.HeadingNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.adf.schema.transforms.createEmptyParagraph
import com.atlassian.mobilekit.components.NoMinimumTouchTargetViewConfiguration
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertAfter
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.components.selection.foreground
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.TextSelection

interface UITextItem<T : Node> {
    val item: T

    val mapFunction: (Node) -> UITextItem<*>

    /**
     * Recomputed on every access: a new list is built by passing each direct child of item through
     * mapFunction, in document order.
     */
    val childrenItems: List<UITextItem<*>>
        get() = buildList {
            item.forEach { childNode, _, _ ->
                add(mapFunction(childNode))
            }
        }

    @Composable
    fun getStyle(): TextStyle =
        AtlasTheme.textStyles.renderer.paragraphNormal

    @Composable
    fun topPadding(): Dp {
        val parentItem = LocalParentNodeProvider.current
        // An item that is the first child of the enclosing parent item, matched by nodeId, gets no
        // top padding; with no parent provided, the default is used.
        return if (parentItem?.item?.firstChild?.nodeId?.let { it == item.nodeId } ?: false) {
            0.dp
        } else {
            defaultTopPadding()
        }
    }

    @Composable
    fun defaultTopPadding(): Dp =
        (getStyle().fontSize * 0.75).value.dp

    @Composable
    fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        // The default decorator adds nothing and calls content once with this item.
        content(this)
    }

    @Composable
    fun BlockNodeGutter(node: Node, editorState: AdfEditorState) {
        val interactionSource = remember { MutableInteractionSource() }
        val viewConfig = android.view.ViewConfiguration.get(LocalContext.current)
        // The platform view configuration is wrapped in NoMinimumTouchTargetViewConfiguration for
        // the gutter's clickable box.
        CompositionLocalProvider(LocalViewConfiguration provides NoMinimumTouchTargetViewConfiguration(viewConfig)) {
            Box(
                modifier = Modifier
                    .height(16.dp)
                    .fillMaxWidth()
                    .testTag("BlockNodeGutter")
                    .clickable(interactionSource = interactionSource, indication = null) {
                        processBlockNodeGutter(node, editorState)
                    }
            )
        }
    }

    /*
    A BlockNodeGutter is displayed below the UITextItem; tapping on that gutter inserts an empty paragraph node
        immediately after the last child of node. The gutter is used if (and only if) the following conditions are met:
        * state is a real editor state (not null) and it is editable (state.editable)
        * node has a last child, and that child is neither a paragraph nor a heading
     */
    fun useBlockNodeGutter(node: Node, state: AdfEditorState?): Boolean {
        val isEditable = state?.editable ?: false
        val lastNode = node.maybeChild(node.childCount - 1) ?: return false
        return isEditable && lastNode.type.name != ParagraphNodeSupport.name && lastNode.type.name != HeadingNodeSupport.name
    }

    fun processBlockNodeGutter(node: Node, state: AdfEditorState) {
        val lastNode = node.maybeChild(node.childCount - 1) ?: return
        // The paragraph is created and inserted in one transaction. Because it goes right after
        // the old last child, it becomes the node's new last child.
        state.applyTransaction {
            val emptyParagraphNode = createEmptyParagraph()
            insertAfter(emptyParagraphNode, lastNode)
        }
    }

    fun Modifier.nodeSelection(shape: Shape = RectangleShape, offset: Offset = Offset.Zero): Modifier =
        composed {
            val state = LocalAdfEditorState.current
            // Without an editable state the modifier is returned unchanged, so no selection is
            // drawn.
            if (state?.editable != true) return@composed this

            val mainSelection = state.mainSelection
            // A node selection matches by nodeId. A text selection counts only if it covers the
            // whole item: with the item at position 10 and nodeSize 5, a selection from 8 to 15
            // matches, but 8 to 14 does not. If the item's position cannot be found, it is not
            // selected.
            val isSelected = when (mainSelection) {
                is NodeSelection -> mainSelection.node.nodeId == this@UITextItem.item.nodeId
                is TextSelection -> state.pmState.doc.positionOf(this@UITextItem.item)?.let { pos ->
                    mainSelection.from <= pos && pos + this@UITextItem.item.nodeSize <= mainSelection.to
                } ?: false
                else -> false
            }

            if (isSelected) {
                // Selected items get the foreground with the given shape and offset; other items
                // keep the modifier as it is.
                foreground(shape, offset)
            } else {
                this
            }
        }
}
