package com.atlassian.mobilekit.adf.schema.utils

import com.atlassian.mobilekit.adf.schema.nodes.ListItemNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableCellNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TableHeaderNodeSupport
import com.atlassian.mobilekit.adf.schema.prosemirrorutils.findParentNodeOfType
import com.atlassian.mobilekit.adf.schema.prosemirrorutils.hasParentNodeOfType
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeRange
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.Transaction

internal fun ResolvedPos.isPosInsideParagraph(): Boolean = isParagraphNode(parent)

internal fun ResolvedPos.isPosInsideList(): Boolean {
    val pos = this
    // A negative depth counts up from the parent, so this is the parent's parent, letting a
    // paragraph inside a list item count as inside a list.
    val grandParent = pos.nodeOrNull(-1)
    return isListItemNode(pos.parent) || isListNode(pos.parent) || isListItemNode(grandParent)
}

internal fun selectionContainsList(tr: Transaction): Node? {
    var listNode: Node? = null
    tr.doc.nodesBetween(
        tr.selection.from,
        tr.selection.to
    ) { node, _, _, _ ->
        if (isListNode(node)) listNode = node
        // After a list is found, children are no longer visited, yet a later list outside it
        // replaces it; null when none overlaps the selection.
        listNode == null
    }
    return listNode
}

/**
 * Checks if the current selection is within a listItem and its start is inside a paragraph.
 *
 * @param tr has the selection to check
 * @return true if inside a paragraph of a listItem, false otherwise
 */
internal fun isInsideListItem(tr: Transaction): Boolean {
    val fromParent = tr.selection.`$from`.parent
    val listItemNodeType = tr.doc.type.schema.nodeType(ListItemNodeSupport.name)
    // Both the list item ancestor and a paragraph directly around the selection start are
    // required.
    return hasParentNodeOfType(listItemNodeType, tr.selection) && isParagraphNode(fromParent)
}

internal fun Transaction.canJoinToPreviousListItem(): Boolean {
    val tr = this
    val fromPosition = tr.selection.`$from`
    // Looks one position before the selection start; an out-of-range position yields null and so
    // false.
    val previousNode = tr.doc.resolveOrNull(fromPosition.pos - 1)
    return isListNode(previousNode?.nodeBefore)
}

internal fun isInsideTableCell(tr: Transaction): Boolean {
    // Header cells count as table cells too.
    val tableCellType = listOf(
        tr.doc.type.schema.nodeType(TableCellNodeSupport.name),
        tr.doc.type.schema.nodeType(TableHeaderNodeSupport.name),
    )
    return findParentNodeOfType(tableCellType, tr.selection) != null
}

/**
 * Creates a block range between the selection ends whose parent is a list node.
 */
internal fun createListNodeRange(selection: Selection): NodeRange? =
    selection.`$from`.blockRange(selection.`$to`, ::isListNode)
