package com.atlassian.mobilekit.editor

import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.adf.schema.nodes.TableCellNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableHeaderNodeSupport
import com.atlassian.mobilekit.adf.schema.prosemirrorutils.findParentNodeOfType
import com.atlassian.mobilekit.editor.actions.nodes.utils.clearCell
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction

/**
 * Traverse the doc nodes in the transaction's current selection, accumulating nodes that are fully covered by the selection
 * This method is similar to ProseMirror Transaction's deleteSelection fun,
 * but it handles removal of nested structural nodes more reliably,
 * rather than collecting only top-level block nodes as done in the original
 * */
internal fun Transaction.deleteSelectionExtended() {
    // We want to perform deletion in reverse order.
    // Deleting single node could trigger other nodes to unwrap and unexpectedly changing the content of the document outside selection,
    // so we will use derivative of nodesBetween to get nodes in order and collect those
    // that are between selection starting and ending positions.

    nodesInSelectionToDelete()
        .reversed()
        .forEach { (from, to, nodeTypeName) ->
            if (isTableCellOrHeader(nodeTypeName)) {
                // The entry's from is the cell's own start, so nodeAfter is the cell; cells are
                // emptied with clearCell instead of having their range deleted.
                val cell = doc.resolve(from).nodeAfter as TableCell
                cell.clearCell(this)
            } else {
                // Entries run from last to first, so this replacement never shifts the positions
                // of the earlier entries still waiting.
                TextSelection.create(doc, from, to).replace(this)
            }
        }
}

private fun Transaction.nodesInSelectionToDelete(): List<DeleteData> {
    // iterate through doc nodes as does `nodesBetween`

    val nodesInSelection = mutableListOf<DeleteData>()
    // nodesBetween visits nodes in document order, so the list stays sorted by from, which the
    // reversal above relies on.
    doc.nodesBetween(
        from = selection.from,
        to = selection.to,
    ) { node, pos, parent, _ ->
        // Don't collect nodes starting before the selection, but descend into them
        if (pos < selection.from && !(node.isLeaf && node.nodeSize + pos > selection.from)) {
            // A leaf that straddles the start is still collected, clamped by maxOf: a leaf at 4 of
            // size 2 with selection.from 5 gives the range 5..6.
            return@nodesBetween true
        }
        // skip only the nodes, which are outside the selection. Don't skip the nodes, which start before the first selected and ends right after the last.
        // unlike pm's `nodesBetween` we check, not the end position of the selection, but should consider only the current node and its end position.
        if ((node.nodeSize + pos) > selection.to && !node.isLeaf) {
            return@nodesBetween true
        }
        // we got here for nodes ending inside the selection and for leaf nodes, which have to be included

        val (from, to, content) = when {
            // Reaching here, a non-leaf node lies wholly inside the selection, so the cell's range
            // is its full span.
            isTableCellOrHeader(node) -> Triple(pos, minOf(a = pos + node.nodeSize, b = selection.to), node)
            tableCellWithAllContentsSelected(node, pos, parent) != null -> {
                // if this is the only node inside table cell, which is fully selected, use table cell position instead of this node position
                val cell = tableCellWithAllContentsSelected(node, pos, parent)
                val from = cell?.let { doc.resolve(it)?.pos } ?: pos
                Triple(
                    first = from,
                    second = minOf(a = from + cell!!.nodeSize, b = selection.to),
                    third = cell,
                )
            }

            else -> Triple(
                first = maxOf(a = pos, b = selection.from),
                second = minOf(a = pos + node.nodeSize, b = selection.to),
                third = node,
            )
        }
        val nodeToDelete = DeleteData(from, to, content.type.name)
        if (isTableCellOrHeader(content)) {
            // A cell always gets its own entry and is never merged into a text range; a following
            // non-cell node then starts a new entry.
            nodesInSelection.add(nodeToDelete)
        } else {
            // selection which crosses structural nodes boundaries
            // has to always start from the inner-most node,
            // so we can assume that only the last added item in the list can be continued for nested structural nodes
            val lastDeleteData = nodesInSelection.lastOrNull()
            // Consecutive non-cell entries merge into one range, e.g. (2,8) then (8,15) become
            // (2,15). The name is null, so a merged entry is never treated as a cell.
            if (lastDeleteData != null && !isTableCellOrHeader(lastDeleteData.nodeTypeName)) {
                // Replace the last element with new DeleteData instance containing updated [to] value
                nodesInSelection[nodesInSelection.size - 1] = DeleteData(
                    from = lastDeleteData.from,
                    to = nodeToDelete.to,
                    nodeTypeName = null,
                )
            } else {
                nodesInSelection.add(nodeToDelete)
            }
        }
        // since we already done with the current node(s),
        // there's no sense to descend into it
        return@nodesBetween false
    }
    return nodesInSelection
}

/**
 * Accepts null because merged entries carry no type name.
 */
private fun isTableCellOrHeader(nodeTypeName: String?): Boolean =
    (nodeTypeName == TableCellNodeSupport.name || nodeTypeName == TableHeaderNodeSupport.name)

private fun isTableCellOrHeader(node: Node): Boolean = isTableCellOrHeader(node.type.name)

private fun Transaction.tableCellWithAllContentsSelected(
    node: Node,
    pos: Int,
    parent: Node?,
): Node? {
    val nodeType = listOf(
        doc.type.schema.nodeType(TableCellNodeSupport.name),
        doc.type.schema.nodeType(TableHeaderNodeSupport.name),
    )
    // Nearest enclosing cell or header of the node at pos, if any.
    val cell = findParentNodeOfType(nodeType, NodeSelection.create(doc, pos))?.node

    return when {
        // The cell stands in for the node only when the cell holds parent, parent has exactly one
        // child, and the node is wholly inside the selection.
        parent != null && cell?.shallowContains(parent) == true &&
            parent.childCount == 1 &&
            node.nodeSize + pos <= selection.to &&
            pos >= selection.from -> cell
        else -> null
    }
}
