/*
 * Switches a layout section to another column arrangement from the toolbar. process compares the
 * section's current LayoutType with the target, then removes trailing columns, appends empty ones
 * or keeps the count, and afterwards rewrites each column's width from the target's widths before
 * reporting layoutChanged. After each structural change the section is re-read from
 * transaction.doc at pos, since earlier steps replace the node object.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.atlassian.mobilekit.adf.schema.nodes.LayoutColumn
import com.atlassian.mobilekit.adf.schema.nodes.LayoutColumnNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.LayoutSection
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.editor.toolbar.isEmptyDoc
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.Slice
import com.atlassian.prosemirror.state.Transaction

internal class LayoutTypeChangeAction(
    private val type: LayoutType,
    private val isSelected: Boolean,
    @StringRes private val title: Int,
    @DrawableRes private val icon: Int,
) : NodeAction<LayoutSection> {
    /**
     * The flag is fixed at construction, so it reflects the layout at the time the action list was
     * built.
     */
    fun isSelected(): Boolean = isSelected

    override fun toolbarItem() = ToolbarActionItem.BasicToolbarItem(
        action = this,
        isSelected = isSelected(),
        title = title,
        icon = icon,
    )

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        // newLayoutType holds the section's current layout; the action stops when that already
        // equals the target or is UNKNOWN. If the current layout has 3 columns and the target has
        // 2, one column is removed.
        val newLayoutType = LayoutType.from(node).takeIf { it != type && it != LayoutType.UNKNOWN } ?: return
        val currentLayout = node
        when {
            newLayoutType.numColumns > type.numColumns -> {
                updateColumnWidths(
                    this, removeColumns(
                        transaction = this,
                        node = currentLayout,
                        pos = pos,
                        numColumnsToRemove = newLayoutType.numColumns - type.numColumns,
                        eventHandler = eventHandler,
                    ),
                )
            }

            newLayoutType.numColumns < type.numColumns -> {
                updateColumnWidths(
                    this, addMoreColumns(
                        transaction = this,
                        node = currentLayout,
                        pos = pos,
                        numColumnsToAdd = type.numColumns - newLayoutType.numColumns,
                        eventHandler = eventHandler,
                    ),
                )
            }

            else -> updateColumnWidths(this, currentLayout)
        }
        eventHandler?.layoutChanged(InputMethod.TOOLBAR)
    }

    private fun updateColumnWidths(transaction: Transaction, node: Node) {
        // Column i gets type.widths[i]; if a child cannot be resolved, the whole loop stops and
        // later columns keep their old widths.
        node.content.toList().forEachIndexed { index, child ->
            val childPos = transaction.doc.resolve(child) ?: return
            transaction.setNodeMarkup(
                childPos.pos,
                child.type,
                LayoutColumnNodeSupport.attrs(type.widths[index].toDouble()),
                child.marks,
            )
        }
    }

    private fun removeColumns(transaction: Transaction, node: Node, pos: Int, numColumnsToRemove: Int, eventHandler: EditorEventHandler?): Node {
        // Each pass removes the section's current last column. A last child that is not a
        // LayoutColumn ends the removal and returns the node passed in, while an unresolvable
        // column only skips that pass.
        repeat(numColumnsToRemove) {
            // Need to resolve the node again because its content changes
            val currentNode = transaction.doc.resolve(pos).nodeAfter ?: node
            val currentColumn = currentNode.content.lastChild as? LayoutColumn ?: return node
            val resolvedColumnPos = transaction.doc.resolve(currentColumn) ?: return@repeat
            removeLastColumnInLayout(
                transaction = transaction,
                column = currentColumn,
                columnPos = resolvedColumnPos.pos,
                insideRightEdgePos = pos + currentNode.nodeSize - 1,
            )
            eventHandler?.nodeDeleted(InputMethod.TOOLBAR, currentColumn)
        }
        return transaction.doc.resolve(pos).nodeAfter ?: node
    }

    private fun removeLastColumnInLayout(transaction: Transaction, column: Node, columnPos: Int, insideRightEdgePos: Int) {
        // An empty column is deleted up to the section's inner end. Otherwise only the span from
        // one position before to one after columnPos is replaced, which crosses the column's
        // opening boundary. Both ends pass through transaction.mapping.
        if (column.isEmptyDoc()) {
            transaction.replaceRange(
                transaction.mapping.map(columnPos),
                transaction.mapping.map(insideRightEdgePos),
                Slice.empty,
            )
        } else {
            transaction.replaceRange(
                transaction.mapping.map(columnPos - 1),
                transaction.mapping.map(columnPos + 1),
                Slice.empty,
            )
        }
    }
    private fun addMoreColumns(transaction: Transaction, node: Node, pos: Int, numColumnsToAdd: Int, eventHandler: EditorEventHandler?): Node {
        // If the last child is not a LayoutColumn, nothing is added and the original node is
        // returned.
        val oldLastColumn = node.content.lastChild as? LayoutColumn ?: return node
        transaction.doc.resolve(oldLastColumn)?.let { lastColumnPos ->
            val columnType = transaction.doc.type.schema.nodeType(LayoutColumnNodeSupport.name)
            repeat(numColumnsToAdd) {
                val newNode = columnType.createAndFill(LayoutColumnNodeSupport.attrs(0.0))!!
                // Each new column is inserted at the same position right after the old last
                // column, so it lands before the ones added earlier; all start at width 0.0 until
                // updateColumnWidths overwrites them.
                transaction.insert(lastColumnPos.pos + oldLastColumn.nodeSize, newNode)
                eventHandler?.nodeInserted(InputMethod.TOOLBAR, newNode)
            }
        }
        return transaction.doc.resolve(pos).nodeAfter ?: node
    }
}
