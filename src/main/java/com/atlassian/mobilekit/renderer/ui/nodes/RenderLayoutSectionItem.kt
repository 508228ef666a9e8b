/*
 * Renders a layout section as columns in Compose: a side-by-side row when the available width is
 * over 840 dp, and a vertical stack otherwise. Each child node is turned into a UI item by
 * mapFunction, then wrapped by LayoutColumn, which adds the layout border and, when enabled, a
 * block node gutter taken from the editor state composition local. The caller's content lambda
 * draws each column's item.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.adf.schema.nodes.LayoutColumn
import com.atlassian.mobilekit.adf.schema.nodes.LayoutSection
import com.atlassian.mobilekit.adf.schema.nodes.LayoutSectionNodeSupport
import com.atlassian.mobilekit.components.util.thenNotNull
import com.atlassian.mobilekit.editor.LayoutOptions
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

/**
 * The item is the section node, and mapFunction converts each of its child nodes into the UI item
 * that content renders.
 */
class RenderLayoutSectionItem(
    private val options: LayoutOptions,
    override val item: LayoutSection,
    override val mapFunction: (Node) -> UITextItem<*>
) : UITextItem<LayoutSection> {

    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        BoxWithConstraints(modifier = Modifier.padding(top = 16.dp).testTag(LayoutSectionNodeSupport.name)) {
            // Wide enough: columns side by side, otherwise stacked vertically
            if (maxWidth > MAX_WIDTH_FOR_COLUMN) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    val children = buildList {
                        item.forEach { node, _, _ -> add(node to mapFunction(node)) }
                    }
                    // Each column's weight is its width attribute, or 1 when the width is null.
                    // For example, widths 33 and 67 split the row into a third and two thirds.
                    children.forEach { (node, column) ->
                        LayoutColumn(
                            node,
                            column,
                            Modifier.weight((node as LayoutColumn).width?.toFloat() ?: 1f),
                            content
                        )
                    }
                }
            } else {
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    val children = buildList {
                        item.forEach { node, _, _ -> add(node to mapFunction(node)) }
                    }
                    // Stacked columns get no weight modifier, because weights only share out space
                    // along a row.
                    children.forEach { (node, column) ->
                        LayoutColumn(node, column, null, content)
                    }
                }
            }
        }
    }

    @Composable
    fun LayoutColumn(
        node: Node,
        column: UITextItem<*>,
        additionalModifier: Modifier?,
        content: @Composable (UITextItem<*>) -> Unit
    ) {
        val state = LocalAdfEditorState.current
        // When no editor state is provided, the section renders as not editable.
        val isEditable = LocalAdfEditorState.current?.editable ?: false
        val gutterEnabled = useBlockNodeGutter(node, state)
        val border = AtlasTheme.colors.renderer.layout.border
        // The extra modifier is chained after the layout modifier, and only when it is non-null.
        val columnModifier = layoutModifier(isEditable, border, gutterEnabled).thenNotNull(additionalModifier) { it }
        Column(columnModifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            content(column)
            if (gutterEnabled) {
                // The gutter is drawn below the column content, and only when editor state exists.
                state?.let { BlockNodeGutter(node, it) }
            }
        }
    }

    companion object {
        /**
         * The width must be strictly greater than this value, so a width of exactly 840 dp still
         * stacks the columns.
         */
        val MAX_WIDTH_FOR_COLUMN = 840.dp
    }
}
