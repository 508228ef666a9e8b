package com.atlassian.mobilekit.adf.schema.utils

import com.atlassian.mobilekit.adf.schema.prosemirrorutils.findParentNodeClosestToPos
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.ResolvedPos

internal fun findFirstParentListNode(pos: ResolvedPos): Pair<Int, Node>? {
    // A list starting exactly at pos counts as its own list, so a position just before a list
    // returns that list rather than an ancestor.
    val listPos = if (isListNode(pos.doc.nodeAt(pos.pos))) {
        pos.pos
    } else {
        pos.findParentNodeClosestToPos(::isListNode)?.pos
    }

    return if (listPos != null) {
        // Null when no node starts at the found position.
        val node = pos.doc.nodeAt(listPos) ?: return null
        listPos to node
    } else {
        null
    }
}

internal fun findFirstParentListItemNode(pos: ResolvedPos): Pair<Int, Node>? {
    // Same lookup as for lists: a list item starting at pos is returned before any enclosing one.
    val listItemPos = if (isListItemNode(pos.doc.nodeAt(pos.pos))) {
        pos.pos
    } else {
        pos.findParentNodeClosestToPos(::isListItemNode)?.pos
    }

    return if (listItemPos != null) {
        val node = pos.doc.nodeAt(listItemPos) ?: return null
        listItemPos to node
    } else {
        null
    }
}

/**
 * Given the [pos] in its doc and its depth (if any) we try to find its root parent list node
 * or the root list node itself
 * if root node is not found it means that the node is or it's parent is a direct paragraph child of the
 * doc and as such it does not have a root parent list.
 */
internal fun findRootParentListNode(pos: ResolvedPos): ResolvedPos? {
    val doc = pos.doc
    // A position at or past the end of the content has no following position to resolve.
    if (pos.pos + 1 > doc.content.size) {
        return null
    }

    if (pos.depth == 0) { // means that the requesting node is a direct child of doc
        // Resolves one step inside the node that starts at pos.
        return doc.resolve(pos.pos + 1)
    }

    val requestingNode = doc.nodeAt(pos.pos)
    val requestingNodeParent = doc.nodeAt(pos.before())
    // A list whose parent is not a list item is the root; the result points just inside it.
    return if (isListNode(requestingNode) && !isListItemNode(requestingNodeParent)) {
        doc.resolve(pos.pos + 1)
    } else {
        // Otherwise climb to the nearest enclosing list and repeat until a root list is reached;
        // null when no list encloses pos.
        pos.findParentNodeClosestToPos(::isListNode)?.let {
            findRootParentListNode(doc.resolve(it.pos))
        }
    }
}
