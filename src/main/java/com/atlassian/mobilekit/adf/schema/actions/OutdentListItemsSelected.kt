/*
 * Outdents the list items covered by a transaction's selection, one list item at a time. The
 * selection is normalized and split into per-item content ranges, ordered from last item to first.
 * Each range is first mapped through the steps already added. It is then either lifted into the
 * parent list, when its list sits inside a list item, or unwrapped out of its list into the
 * surrounding content. Flags recorded while unwrapping, plus whether the root list's start moved,
 * decide how calculateNewSelection rebuilds the selection, and sibling lists are joined last.
 * Every helper writes steps into the same Transaction, so positions taken before a step must go
 * through tr.mapping before reuse.
 */
package com.atlassian.mobilekit.adf.schema.actions

import com.atlassian.mobilekit.adf.schema.common.JoinDirection
import com.atlassian.mobilekit.adf.schema.common.joinSiblingLists
import com.atlassian.mobilekit.adf.schema.common.normalizeListItemsSelection
import com.atlassian.mobilekit.adf.schema.nodes.ListItemNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.OrderedListNodeSupport
import com.atlassian.mobilekit.adf.schema.utils.createListNodeRange
import com.atlassian.mobilekit.adf.schema.utils.findFirstParentListItemNode
import com.atlassian.mobilekit.adf.schema.utils.findRootParentListNode
import com.atlassian.mobilekit.adf.schema.utils.getOrderFromOrderedListNode
import com.atlassian.mobilekit.adf.schema.utils.isListItemNode
import com.atlassian.mobilekit.adf.schema.utils.isListNode
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.NodeRange
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.model.Slice
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import com.atlassian.prosemirror.transform.ReplaceAroundStep
import com.atlassian.prosemirror.transform.ReplaceStep
import com.atlassian.prosemirror.transform.liftTarget

/**
 * Returns without adding steps when the normalized start has no root list, or no block range of
 * list nodes can be formed from it.
 */
@SuppressWarnings("ReturnCount")
internal fun outdentListItemsSelected(tr: Transaction) {
    val selectionBeforeNormalization = tr.selection
    val normalizedSelection = normalizeListItemsSelection(tr.selection)
    val commonListNode = findRootParentListNode(normalizedSelection._from) ?: return
    // The start of this root list range is kept so that mapping it after all steps shows whether
    // anything before the list changed size.
    val commonListRange = normalizedSelection._from.blockRange(commonListNode) { isListNode(it) } ?: return
    val normalizedToPosition = normalizedSelection.to
    val normalizedFromPosition = normalizedSelection.from

    var hasNormalizedToPositionLiftedOut = false
    var hasNormalizedFromPositionLiftedOut = false
    splitRangeSelection(normalizedSelection).forEach { selection ->
        val from = tr.doc.resolve(tr.mapping.map(selection.from))
        val to = tr.doc.resolve(tr.mapping.map(selection.to))
        val listItemRange = from.blockRange(to) { isListNode(it) }

        if (listItemRange != null) {
            // The range's parent is the list holding the items, so the node one level above it
            // tells a nested list, whose parent is a list item, apart from a list outside any
            // item.
            val parentOfListItem = from.node(listItemRange.depth - 1)
            if (isListItemNode(parentOfListItem)) {
                outdentRangeToParentList(tr, listItemRange)
            } else {
                extractListItemsRangeFromList(tr, listItemRange)
                // Both flags use the unmapped range bounds, the same coordinates as the normalized
                // positions, with a half-open test: a position equal to selection.to does not
                // count. Once set, a flag stays set for later ranges, and only unwrapping sets it.
                if (hasNormalizedToPositionLiftedOut || (normalizedToPosition >= selection.from && normalizedToPosition < selection.to)) {
                    hasNormalizedToPositionLiftedOut = true
                }
                if (hasNormalizedFromPositionLiftedOut || (normalizedFromPosition >= selection.from && normalizedFromPosition < selection.to)) {
                    hasNormalizedFromPositionLiftedOut = true
                }
            }
        }
    }

    // hasCommonListMoved is true when a step before the root list shifted its start, for example
    // an unwrap that removed list tokens ahead of it.
    tr.selection = calculateNewSelection(
        tr = tr,
        originalSelection = selectionBeforeNormalization,
        normalizedSelection = normalizedSelection,
        hasCommonListMoved = commonListRange.start != tr.mapping.map(commonListRange.start),
        hasNormalizedToPositionLiftedOut = hasNormalizedToPositionLiftedOut,
        hasNormalizedFromPositionLiftedOut = hasNormalizedFromPositionLiftedOut
    )
    // Lists left adjacent by the lifts and unwraps are joined after the new selection is set.
    joinSiblingLists(tr, JoinDirection.RIGHT)
}

// Calculate new selection for non CursorSelection based primarily on the DIFF (-2) when the NORMALIZED_LIST_ITEMS_RANGE is in the common List
// Ex.
//    1.          1. <-- tr.selection.ANCHOR
//      2.     -> 2.
//       3.       3. <-- tr.selection.HEAD
internal fun calculateNewSelection(tr: Transaction, originalSelection: Selection, normalizedSelection: Selection, hasCommonListMoved: Boolean, hasNormalizedToPositionLiftedOut: Boolean, hasNormalizedFromPositionLiftedOut: Boolean): Selection {
    val normalizedFromPosition = normalizedSelection._from
    val normalizedToPosition = normalizedSelection._to
    val normalizedEmpty = normalizedSelection.empty

    var mappedFrom = tr.mapping.map(normalizedFromPosition.pos)
    var mappedTo = tr.mapping.map(normalizedToPosition.pos)
    val isNormalizedRangeInSameParentList = normalizedFromPosition.sameParent(normalizedToPosition)

    // When the from point was lifted out, the mapped value is discarded. The position from before
    // the steps is used instead, moved back by 2 when the common list moved, so pos 10 becomes 8,
    // and then kept at 0 or above.
    if (hasNormalizedFromPositionLiftedOut) {
        if (isNormalizedRangeInSameParentList) {
            mappedFrom = normalizedFromPosition.pos
        }

        if (hasNormalizedFromPositionLiftedOut) {
            if (hasCommonListMoved) {
                mappedFrom = normalizedFromPosition.pos - 2
            } else {
                mappedFrom = normalizedFromPosition.pos
            }
        }

        mappedFrom = maxOf(mappedFrom, 0)
    }

    if (hasNormalizedToPositionLiftedOut) {
        if (isNormalizedRangeInSameParentList) {
            mappedTo = normalizedToPosition.pos
        }

        if (hasNormalizedToPositionLiftedOut) {
            if (hasCommonListMoved) {
                mappedTo = normalizedToPosition.pos - 2
            } else {
                mappedTo = normalizedToPosition.pos
            }
        }

        // doc.nodeSize - 2 is the size of the document content, the largest valid position.
        mappedTo = minOf(mappedTo, tr.doc.nodeSize - 2)
    }

    // A NodeSelection is rebuilt on the node at the new from. An empty normalized selection
    // becomes a cursor at the new to. Otherwise a text range is built, with bias -1 so
    // TextSelection.between searches backward for valid text positions.
    if (originalSelection is NodeSelection) {
        return NodeSelection.create(tr.doc, mappedFrom)
    } else if (normalizedEmpty) {
        return TextSelection.between(tr.doc.resolve(mappedTo), tr.doc.resolve(mappedTo), -1)
    } else {
        return TextSelection.between(tr.doc.resolve(mappedFrom), tr.doc.resolve(mappedTo), -1)
    }
}

internal fun splitRangeSelection(selection: Selection): List<ResolvedPosRange> {
    val listRange = createListNodeRange(selection) ?: return emptyList()
    val from = selection._from
    val to = selection._to

    // A collapsed cursor yields a single range covering the whole list node range found for the
    // selection.
    if ((from.pos == to.pos && from.sameParent(to))) {
        return listOf(ResolvedPosRange(listRange.start, listRange.end, listRange.depth))
    }

    // Without a list item at or before the start there is nothing to split, and an empty list
    // makes the caller add no steps.
    val previousSiblingOfTheListItemFrom = findPreviousListItemSibling(from) ?: return emptyList()
    val readableDoc = from.doc
    var previousSiblingOfTheListItemTo = findPreviousListItemSibling(to)
    val flattenList = mutableListOf<ResolvedPosRange>()

    // The walk starts at the item holding to and steps backward item by item. It stops once it
    // passes the item holding from, leaves the list range, or the backward search finds nothing.
    while (previousSiblingOfTheListItemTo != null && previousSiblingOfTheListItemTo.pos >= previousSiblingOfTheListItemFrom.pos && previousSiblingOfTheListItemTo.pos >= listRange.start) {
        val listItem = readableDoc.nodeAt(previousSiblingOfTheListItemTo.pos)
        if (listItem != null && isListItemNode(listItem)) {
            val lastChild = listItem.lastChild
            var lastChildSize = 0
            if (lastChild != null && isListNode(lastChild)) {
                lastChildSize = lastChild.nodeSize
            }
            val start = previousSiblingOfTheListItemTo.pos + 1
            // The range runs from just inside the item to the end of its content, minus a trailing
            // nested list. For example, an item at 10 whose content ends at 30 and whose last
            // child is a list of size 12 gives 11..18, so the nested list is left out.
            val end = readableDoc.resolve(start).end() - lastChildSize
            flattenList.add(ResolvedPosRange(start, end, previousSiblingOfTheListItemTo.depth))
            previousSiblingOfTheListItemTo = findPreviousListItemSibling(previousSiblingOfTheListItemTo)
        } else {
            // A non-list-item at a found position discards all collected ranges.
            return emptyList()
        }
    }

    return flattenList
}

// listItemRange.to.end(listItemRange.depth) <-- the upper limit of the group of siblings
// GROUP_OF_SIBLINGS_MARKED_TO_LIFT_UP [4,5]
// endOfLastMarkedListItemToLiftUp 7 <-- the last marked listItem to lift up
// 3.     -> 3. <-- <-- the parent
//  4.         4.  <--
//  5.             5.
//      6.         6.
//          7.         7. endOfLastMarkedListItemToLiftUp
// As you see the Position 7 is not in the range from, but IT IS IN the range to
internal fun outdentRangeToParentList(tr: Transaction, listItemRange: NodeRange) {
    // The range's parent list sits inside a list item, and preparedListItemRange.to.end(depth) is
    // the end of that parent list.
    var preparedListItemRange = listItemRange
    val upperLimitOfTheGroupOfSiblings = preparedListItemRange.end
    val listItemType = tr.doc.type.schema.nodeType(ListItemNodeSupport.name)

    // Create a copy of the GROUP_OF_SIBLINGS_MARKED_TO_LIFT_UP up to the upperLimit that is now converted in a new list
    if (upperLimitOfTheGroupOfSiblings < preparedListItemRange.to.end(preparedListItemRange.depth)) {
        val startFragment = Fragment.from(listItemType.create(null, preparedListItemRange.parent.copy()))
        val slice = Slice(startFragment, 1, 0)
        // The siblings after the range, up to the end of the parent list, are kept as the step's
        // gap and rewrapped in the slice's list item and list copy. Because the slice is open at
        // its start by 1, that wrapper joins onto the last selected item, so those siblings stay
        // after it once it is lifted.
        tr.step(
            ReplaceAroundStep(
                from = upperLimitOfTheGroupOfSiblings - 1,
                to = preparedListItemRange.to.end(preparedListItemRange.depth),
                gapFrom = upperLimitOfTheGroupOfSiblings,
                gapTo = preparedListItemRange.to.end(preparedListItemRange.depth),
                slice = slice,
                insert = 1,
                structure = true
            )
        )
        // The range is rebuilt in the changed document, from the same start to the old end
        // position of the parent list.
        preparedListItemRange = NodeRange(tr.doc.resolve(preparedListItemRange.from.pos), tr.doc.resolve(preparedListItemRange.to.end(preparedListItemRange.depth)), preparedListItemRange.depth)
    }

    // Lift the new updated range
    val target = liftTarget(range = preparedListItemRange)
    // When liftTarget finds no valid depth, nothing is lifted and only the wrapping step, if any,
    // remains.
    if (target != null) {
        tr.lift(preparedListItemRange, target)
    }
}

// From:  extractListItemsRangeFromList
//         1.   <--- a range of siblings to remove
//             2. <--- a range of siblings to remove
//             2.  <--- a range of siblings to remove
//               3.
//              4.}
//            5. }
//          6. <--- a range of siblings to remove
//          6. <--- a range of siblings to remove
//         7.
//         8.
// To:
//         6. <--- new range for the 1
//         6. <--- new range for the 2
//       4.}
//      5.  <--- new position, original range was {2,3,4,5}
//      7. <--- original range was {6,6}
//       8.
// 2. wrapping two ListItems that are sibling of the list
internal fun extractListItemsRangeFromList(tr: Transaction, range: NodeRange) {
    val parent = range.parent
    val resolvedStart = tr.doc.resolve(range.start)
    // nodeStart and nodeEnd bound the content of the list holding the range. atStart means the
    // range begins at its first item, and atEnd means it ends at its last.
    val nodeStart = resolvedStart.start(range.depth)
    val nodeEnd = resolvedStart.end(range.depth)
    val atStart = range.start == nodeStart
    val atEnd = range.end == nodeEnd
    val wrapAll = atStart && atEnd

    // When items precede the range, the fragment starts with an empty copy of the list. The open
    // start of the slice later merges that copy into the existing list, closing it after those
    // items.
    var before = if (atStart) Fragment.empty else Fragment.from(parent.copy(Fragment.empty))
    var i = range.startIndex
    // Only the content of each item is kept, so the item wrappers disappear and its blocks and
    // nested lists move out.
    while (i < range.endIndex) { // Transform each list item in a Paragraph
        before = before.append(parent.child(i).content)
        i++
    }

    if (atStart) {
        var j = 0
        while (j < before.childCount) {
            val child = before.child(j)
            // Only when the range begins the list, nested lists of another list type are rebuilt
            // as the parent's type with the same content.
            if (child != null && isListNode(child) && child.type != parent.type) {
                before = before.replaceChild(j, parent.type.create(null, child.content))
            }
            j++
        }
    }

    val order = getOrderFromOrderedListNode(parent)
    val after = if (parent.type.name == OrderedListNodeSupport.name) {
        val attributes = parent.attrs.toMutableMap()
        // The list that will hold the items after the range gets order endIndex - 1 + order, so
        // order 1 with endIndex 3 gives 3.
        attributes["order"] = range.endIndex - 1 + order
        parent.type.create(attributes, Fragment.empty, parent.marks)
    } else {
        parent.copy(Fragment.empty)
    }
    val between = before.append(Fragment.from(after))

    // Ex: simple case ✅
    //           1. <----
    //             2. |
    //           3. |
    //             4. |
    //            5. |
    // Ex: first
    //           1. <----
    //         2. ✅  |
    //             3. |
    //         4. ✅ |
    //           5.  |
    if (wrapAll) {
        // The whole list, from before its opening token to after its closing one, is replaced by
        // the unwrapped content.
        val slice = Slice(before, 0, 0)
        val replace = ReplaceStep(resolvedStart.pos - 1, range.end + 1, slice, false)
        tr.step(replace)
    } else if (atStart) {
        // The slice is left open at its end inside after, so the untouched items following
        // range.end fall into that new list.
        val slice = Slice(between, 0, 1)
        val replace = ReplaceStep(resolvedStart.pos - 1, range.end, slice, false)
        tr.step(replace)
        // Ex: Last
        //           3.   |   <----
        //          4. ✅  \  |
        //            5.   / |
        //          6. ✅   | |
    } else if (atEnd) {
        // The slice is open at its start, so its empty list copy closes the existing list after
        // the preceding items. The unwrapped content then replaces everything up to past the
        // list's closing token.
        val slice = Slice(before, 1, 0)
        val replace = ReplaceStep(resolvedStart.pos, nodeEnd + 1, slice, false)
        tr.step(replace)
    } else {
        // Ex: middle
        //          3.  |   <----
        //         4. ✅ \  |
        //           5.  | |
        //         6. ✅  | |
        //           7.  / |
        //         8. ✅ |  |
        val slice = Slice(between, 1, 1)
        // The remaining items between range.end and nodeEnd form the gap, inserted at slice.size,
        // which is inside the open after list at the end of the slice.
        val replace = ReplaceAroundStep(resolvedStart.pos, nodeEnd, range.end, nodeEnd, slice, slice.size, false)
        tr.step(replace)
    }
}

/**
 * Returns the position of the list item holding pos, or of the nearest item before pos when pos
 * sits directly inside a list between items. Returns null when no such item exists.
 */
internal fun findPreviousListItemSibling(pos: ResolvedPos): ResolvedPos? {
    val readableDoc = pos.doc
    if (isListNode(pos.node())) {
        val cursorPos = pos.doc.resolve(pos.pos)
        // A backward search for the closest valid selection point before pos reaches content of an
        // earlier item, and the list item found around that point is returned. For this reason,
        // repeated calls walk back through items at any nesting depth.
        val rangeAtBeginningOfCursor = Selection.findFrom(cursorPos, -1) ?: return null
        val listItemBeforePos = findFirstParentListItemNode(rangeAtBeginningOfCursor._from) ?: return null
        return readableDoc.resolve(listItemBeforePos.first)
    } else {
        val listItemPos = findFirstParentListItemNode(pos) ?: return null
        return readableDoc.resolve(listItemPos.first)
    }
}
