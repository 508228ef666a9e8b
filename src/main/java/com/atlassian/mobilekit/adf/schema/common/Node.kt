/*
 * Joins adjacent sibling lists around the current selection in a transaction and reports how many
 * ordered and bullet lists were joined. The range test decides which block range counts as list
 * content. A scan then collects the positions between neighbouring lists and may retype one or
 * both lists first. The joins run last, from the highest position down, and each join is counted
 * by the type of the list that follows the boundary.
 */
package com.atlassian.mobilekit.adf.schema.common

import com.atlassian.mobilekit.adf.schema.nodes.BulletListNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.OrderedListNodeSupport
import com.atlassian.mobilekit.adf.schema.utils.isListItemNode
import com.atlassian.mobilekit.adf.schema.utils.isListNode
import com.atlassian.mobilekit.adf.schema.utils.isOrderedList
import com.atlassian.mobilekit.adf.schema.utils.isOrderedListContinuous
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.state.Transaction

/**
 * True when the node is not a list item and its type accepts a freshly filled bullet list node as
 * content.
 */
fun isListNodeValidContent(node: Node): Boolean {
    val listItemNodeType = node.type.schema.nodeType(BulletListNodeSupport.name)
    val fragment = Fragment.from(listItemNodeType.createAndFill())
    return !isListItemNode(node) && node.type.validContent(fragment)
}

fun joinSiblingLists(
    tr: Transaction,
    direction: JoinDirection? = null,
    forceListType: NodeType? = null
): ListsJoined {
    val doc = tr.doc
    val listsJoined = ListsJoined(0, 0)
    val selection = tr.selection
    // The range must have a parent that passes the check above; with no such range nothing is
    // joined and both counts stay zero.
    val range = selection._from.blockRange(selection._to, ::isListNodeValidContent)
    range ?: return listsJoined
    val parent = doc.nodeAt(range.start)
    // Non-continuous ordered lists are only kept apart when this is enabled
    val autoJoinImprovementsEnabled = false
    // Inside a list only the selected range is scanned; anywhere else the whole document is
    // scanned.
    val start = if (isListNode(parent)) range.start else 0
    val end = if (isListNode(parent)) range.end else tr.doc.content.size
    val joinPositions = mutableListOf<Int>()
    // The callback reads the untouched starting document, so positions stay in its coordinates
    // even after markup changes are added to the transaction.
    doc.nodesBetween(start, end, { _, pos, parent, _ ->
        val resolvedPos = doc.resolve(pos)
        val listBefore = resolvedPos.nodeBefore
        val listAfter = resolvedPos.nodeAfter
        if (listBefore != null && listAfter != null && isListNode(listBefore) && isListNode(listAfter)) {
            if (autoJoinImprovementsEnabled && isOrderedList(listBefore) && isOrderedList(listAfter) && !isOrderedListContinuous(
                    listBefore,
                    listAfter
                )
            ) {
                return@nodesBetween true
            }
            val isInListItem = isListItemNode(parent)
            val listBeforeType = listBefore.type
            val listAfterType = listAfter.type
            // Lists of different types are only merged inside a list item or when a type is
            // forced.
            if (isInListItem || listBeforeType == listAfterType || forceListType != null) {
                var canBeJoined = true
                val index = resolvedPos.index()
                val beforePos = resolvedPos.posAtIndex(index - 1)
                val afterPos = resolvedPos.posAtIndex(index)
                // A list that begins before the scanned range is only joined when it already has
                // the forced type.
                val listBeforeWithinRange = beforePos >= start
                if (!listBeforeWithinRange && listBeforeType != forceListType) {
                    canBeJoined = false
                }

                if (forceListType != null) {
                    if (canBeJoined) {
                        tr.setNodeMarkup(beforePos, forceListType)
                    }
                    tr.setNodeMarkup(afterPos, forceListType)
                }

                // Inside a list item the first list takes the type of the side named by the
                // direction, so the join merges lists of one type.
                if (isInListItem && listBeforeType != listAfterType) {
                    val type = if (direction == JoinDirection.RIGHT) listAfterType else listBeforeType
                    tr.setNodeMarkup(beforePos, type)
                }
                if (canBeJoined) joinPositions.add(pos)
            }
        }

        true
    })

    // With a collapsed cursor, the boundary right after the parent list is also checked, joining
    // it with a following list of the same type.
    if (selection.empty && parent != null && isListNode(parent)) {
        val beforeEnd = range.start + parent.nodeSize
        val after = doc.resolve(beforeEnd)
        val nodeBefore = after.nodeBefore
        val nodeAfter = after.nodeAfter
        if (nodeBefore != null && nodeAfter != null && isListNode(nodeBefore) && isListNode(nodeAfter)) {
            val nodeBeforeType = nodeBefore.type
            val nodeAfterType = nodeAfter.type
            if (nodeAfterType == nodeBeforeType) {
                joinPositions.add(after.pos)
            }
        }
    }
    // Joining from the last position backwards keeps the earlier stored positions valid, because a
    // join only shifts content after it.
    for (i in joinPositions.indices.reversed()) {
        when (tr.doc.nodeAt(joinPositions[i])?.type?.name) {
            OrderedListNodeSupport.name -> listsJoined.orderedList++
            BulletListNodeSupport.name -> listsJoined.bulletList++
        }
        tr.join(joinPositions[i])
    }
    return listsJoined
}
