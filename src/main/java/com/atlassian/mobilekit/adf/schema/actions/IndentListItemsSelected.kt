/*
 * Indents the selected list items by moving them into a list nested inside the list item just
 * before the first selected one. indentListItemsSelected normalizes the selection, finds the
 * list-item ancestors at both ends, and wraps the items in a new list. That list joins the
 * previous item's trailing nested list if it has one, and otherwise takes the enclosing list's
 * type. It then puts back the nested list that hung under the last selected item and restores a
 * shifted selection. Every false return happens before the transaction is changed.
 */
package com.atlassian.mobilekit.adf.schema.actions

import com.atlassian.mobilekit.adf.schema.common.normalizeListItemsSelection
import com.atlassian.mobilekit.adf.schema.utils.findFirstParentListItemNode
import com.atlassian.mobilekit.adf.schema.utils.isListItemNode
import com.atlassian.mobilekit.adf.schema.utils.isListNode
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.NodeRange
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.Slice
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction

fun indentListItemsSelected(
    tr: Transaction,
): Boolean {
    val ogSelection = tr.selection
    val selection = normalizeListItemsSelection(ogSelection)
    val rangePos = Pair(
        selection._from, selection._to
    )
    // Null when no list ancestor spans both ends of the normalized selection.
    val range = calculateRange(selection) ?: return false

    val firstParentListItemFrom = findFirstParentListItemNode(rangePos.first)
    val firstParentListItemTo = findFirstParentListItemNode(rangePos.second)
    if (firstParentListItemFrom == null || firstParentListItemTo == null) return false

    // index() is the first selected item's place in its list, so posAtIndex(index - 1) is where
    // the preceding sibling, the future parent, starts.
    val nodeAtPoss = tr.doc.resolve(firstParentListItemFrom.first)
    val currentNodeIndex = nodeAtPoss.index()
    val nodeAt = tr.doc.nodeAt(
        nodeAtPoss.posAtIndex(
            currentNodeIndex - 1
        )
    ) ?: return false

    if (isListItemNode(nodeAt)) {
        // An item at index 0 has no earlier sibling to nest under.
        if (isListItemNode(nodeAt) && currentNodeIndex == 0) return false

        val nestedList = range.parent

        // When the previous item already ends in a nested list, the moved items join that list,
        // and its type is reused.
        val nestLastChild = if (isListNode(nodeAt.lastChild)) {
            nodeAt.lastChild
        } else {
            null
        }

        val nestedListTypeToUse = nestLastChild?.type ?: (nestedList.type)
        val lastChildOfTo = firstParentListItemTo.second.lastChild
        // A nested list under the last selected item is left out of the moved slice. For example,
        // an item at 10 with size 30 and a 12-sized nested list makes the slice end at 28.
        val prevNestedListSize =
            if (lastChildOfTo != null && isListNode(lastChildOfTo)) lastChildOfTo.nodeSize else 0

        val (slice, listSelectionToReplace) = createIndentedListItemsSlice(
            tr,
            firstParentListItemFrom.first,
            firstParentListItemTo.first + firstParentListItemTo.second.nodeSize - prevNestedListSize,
            nestedListTypeToUse,
            range,
        )

        // One position back from the item start is the end of the previous item's content. Two
        // back is the end of its trailing nested list, so the slice's open start merges into it.
        tr.replaceRange(
            if (nestLastChild != null) firstParentListItemFrom.first - 2 else firstParentListItemFrom.first - 1,
            range.end,
            slice
        )

        // Maps the end of the moved items into the changed document and steps 2 positions inside,
        // where the held-back nested list is reinserted.
        val mapNestedListInPlace = tr.mapping.map(firstParentListItemTo.first + firstParentListItemTo.second.nodeSize - prevNestedListSize) - 2

        // Put back the nested list that followed the last selected item
        if (listSelectionToReplace.openStart == 0) {
            // A closed slice is inserted as a plain fragment. An open one is placed further back
            // by its open depth.
            tr.insert(mapNestedListInPlace, listSelectionToReplace.content)
        } else {
            tr.replace(
                mapNestedListInPlace - listSelectionToReplace.openStart,
                mapNestedListInPlace - listSelectionToReplace.openStart,
                listSelectionToReplace
            )
        }

        tr.setSelection(calculateNewSelection(tr, selection, ogSelection, nestLastChild != null))

        return true
    }

    return false
}

fun calculateRange(selection: Selection): NodeRange? {
    return selection._from.blockRange(selection._to, ::isListNode)
}

/**
 * When items joined an existing nested list, the old positions are moved back by 2. Otherwise the
 * code applies no shift.
 */
fun calculateNewSelection(tr: Transaction, normalizedSelection: Selection, originalSelection: Selection, hasPreviousNestedList: Boolean): Selection {
    val ogMappedPoint = if (hasPreviousNestedList) 2 else 0

    val normalizedRangeFrom = normalizedSelection._from
    val normalizedRangeTo = normalizedSelection._to
    val selection =
        if (originalSelection is NodeSelection) {
            // A node selection is recreated on the node at the shifted start.
            NodeSelection.create(tr.doc, normalizedRangeFrom.pos - ogMappedPoint)
        } else {
            // Selection.near snaps each end to a valid cursor position, searching backward for the
            // end so the selection does not spill past the moved items.
            val selectionFrom =
                Selection.near(tr.doc.resolve(normalizedRangeFrom.pos - ogMappedPoint))._from
            val selectionTo = Selection.near(tr.doc.resolve(normalizedRangeTo.pos - ogMappedPoint), -1)._to
            TextSelection(
                selectionFrom,
                selectionTo,
            )
        }
    return selection
}

fun createIndentedListItemsSlice(
    tr: Transaction,
    from: Int,
    to: Int,
    listNodeType: NodeType,
    range: NodeRange,
): Pair<Slice, Slice> {
    // The moved items are copied without their last 2 positions and rebuilt as the content of one
    // new list node.
    val nestedListNodeSlice = tr.doc.slice(from, to - 2)
    val fragmentSlice = Fragment.from(listNodeType.create(null, nestedListNodeSlice.content))
    // From to up to 2 before the range end is the nested list that followed the last selected
    // item, returned apart so it can be reinserted.
    val previousNestedListNodeSlice = tr.doc.slice(to, range.end - 2)

    // The open depth of a slice starting just inside the previous item sets how far the
    // replacement slice is opened.
    val openingStart = tr.doc.slice(from - 1, range.end).openStart
    return Pair(
        Slice(fragmentSlice, openingStart, 0),
        previousNestedListNodeSlice,
    )
}
