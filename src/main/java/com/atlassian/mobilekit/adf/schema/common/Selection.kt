/*
 * Derives list nesting depth and item index for a position, and widens non-empty selections so
 * their ends do not rest on list item boundaries. Start and end are adjusted separately and
 * recombined into a text selection.
 */
package com.atlassian.mobilekit.adf.schema.common

import com.atlassian.mobilekit.adf.schema.prosemirrorutils.findParentNodeClosestToPos
import com.atlassian.mobilekit.adf.schema.utils.isListItemNode
import com.atlassian.mobilekit.adf.schema.utils.isListNode
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection

/**
 * Counts list ancestors strictly between the document root and the innermost parent; e.g. a
 * paragraph in a list item in a bullet list gives 1.
 */
fun numberNestedLists(resolvedPos: ResolvedPos): Int {
    var total = 0
    for (depth in (resolvedPos.depth - 1) downTo 1) {
        if (isListNode(resolvedPos.node(depth))) {
            total++
        }
    }
    return total
}

fun getListItemAttributes(pos: ResolvedPos): ListItemAttributes {
    val nestedDepth = numberNestedLists(pos)
    val closestListItem = pos.findParentNodeClosestToPos(::isListItemNode)
    val itemIndex: Int = pos.index(closestListItem?.depth?.minus(1))
    // The first value is the nested count minus one, so a top-level list gives 0.
    return ListItemAttributes(nestedDepth - 1, itemIndex)
}

fun normalizeListItemsSelection(selection: Selection): Selection {
    if (selection.empty) {
        return selection
    }
    val startPosition = resolvePositionToStartOfListItem(selection._from)
    // A node selection collapses to a cursor at the adjusted start.
    if (selection is NodeSelection) {
        return TextSelection(startPosition, startPosition)
    }
    val endPosition: ResolvedPos = resolvePositionToEndOfListItem(selection._to)
    // Built from the adjusted end followed by the adjusted start.
    return TextSelection(endPosition, startPosition)
}

fun resolvePositionToStartOfListItem(pos: ResolvedPos): ResolvedPos {
    val range = pos.blockRange(pos, ::isListItemNode)
    // True when the position sits right before the end of the block range whose parent is a list
    // item, with no text offset.
    val atStartOfListItem = range != null && pos.textOffset == 0 && range.end - 1 == pos.pos
    // Such a start moves forward to the nearest selection in the next item.
    return if (atStartOfListItem) Selection.near(pos.doc.resolve(range!!.end + 1), 1)._from else pos
}

fun resolvePositionToEndOfListItem(pos: ResolvedPos): ResolvedPos {
    val range = pos.blockRange(pos, ::isListItemNode)
    // Mirror case: e.g. range start 10 and position 11 resolves 9 and searches backwards.
    val atEndOfListItem = range != null && pos.textOffset == 0 && range.start + 1 == pos.pos
    return if (atEndOfListItem) Selection.near(pos.doc.resolve(range!!.start - 1), -1)._to else pos
}
