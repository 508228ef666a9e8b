/*
 * Converts the selected lists, or the selected plain blocks, to a given list type. When a list
 * spans the whole selection, convertListType only retypes lists. Otherwise it first checks that
 * each non-list child block can be wrapped in the target type and aborts if one cannot. It then
 * wraps paragraphs and inline nodes that are not already in a list, retypes the lists the
 * selection touches, and joins adjacent sibling lists if anything changed. Wrapping shifts later
 * positions, so positions read from the earlier document are mapped through tr.mapping before use.
 */
package com.atlassian.mobilekit.adf.schema.actions

import com.atlassian.mobilekit.adf.schema.common.joinSiblingLists
import com.atlassian.mobilekit.adf.schema.nodes.CodeBlockNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.adf.schema.prosemirrorutils.ContentNodeWithPos
import com.atlassian.mobilekit.adf.schema.prosemirrorutils.findParentNodeClosestToPos
import com.atlassian.mobilekit.adf.schema.utils.findFirstParentListNode
import com.atlassian.mobilekit.adf.schema.utils.isListNode
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeRange
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import com.atlassian.prosemirror.transform.findWrapping

fun convertListType(
    tr: Transaction,
    nextListNodeType: NodeType,
) {
    val rangeFrom = tr.selection._from
    val rangeTo = tr.selection._to
    val parentList = rangeFrom.blockRange(rangeTo, ::isListNode)
    // If the selection range lies within a list, convert it directly
    if (parentList != null) {
        convertSelectedList(tr, nextListNodeType)
        return
    }
    val range = rangeFrom.blockRange(rangeTo)
    if (range == null) return
    val parent = range.parent

    // When the selection is not inside a list, check that every non-list block
    // in the range can be wrapped in the target list type
    val startIndex = range.startIndex
    val endIndex = range.endIndex
    val depth = range.depth
    // The wrap check runs only when the selection start has no list ancestor.
    val parentListNode = findFirstParentListNode(rangeFrom)
    // if isNotInsideListNode
    if (parentListNode == null) {
        for (index in startIndex until endIndex) {
            val startPos = range.from.posAtIndex(index, depth)
            val resolvedPos = tr.doc.resolve(startPos)
            val childNode = parent.child(index)
            val childRange = resolvedPos.blockRange(
                tr.doc.resolve(startPos.plus(childNode.nodeSize)),
            )

            // Abort if the node cannot be wrapped in the target list type
            if (childRange != null &&
                !isListNode(childNode) &&
                findWrapping(childRange, nextListNodeType) == null
            )
                return
        }
    }

    // Returning false from the callback stops descent into that node's children. Positions belong
    // to the document as it was when iteration began, so each is mapped before it is resolved.
    tr.doc.nodesBetween(range.start, range.end) { node, pos, _, _ ->
        if (findFirstParentListNode(
                tr.doc.resolve(
                    tr.mapping.map(pos),
                ),
            ) != null
        ) {
            // If the node is already a child of a list node, skip the conversion.
            false
        } else if (isEmptyParagraph(node)) {
            // Empty paragraphs are not wrapped here.
            true
        } else if (!node.type.isBlock || node.type.name == ParagraphNodeSupport.name) {
            range?.let {
                val newRange = NodeRange(
                    tr.doc.resolve(tr.mapping.map(pos)),
                    tr.doc.resolve(tr.mapping.map(pos) + node.nodeSize),
                    it.depth,
                )
                convertAroundList(tr, nextListNodeType, newRange)
                false
            } ?: true
        } else {
            true
        }
    }
    convertSelectedList(tr, nextListNodeType)
    if (tr.docChanged) {
        joinSiblingLists(tr, forceListType = nextListNodeType)
    }
}

@Suppress("LoopWithTooManyJumpStatements")
fun convertAroundList(
    tr: Transaction,
    nextListNodeType: NodeType,
    nodeRange: NodeRange,
) {
    // Walks children from last to first, so wrapping one child does not move the start positions
    // of the children still to be visited. The first child that cannot be wrapped ends the loop.
    for (index in (nodeRange.endIndex - 1) downTo nodeRange.startIndex) {
        val startPos = nodeRange.from.posAtIndex(index, nodeRange.depth)
        // One position inside the child makes the block range cover that single block.
        val resolvedPos = tr.doc.resolve(startPos + 1)
        val childRange = resolvedPos.blockRange(resolvedPos) ?: break
        val wrapping = findWrapping(childRange, nextListNodeType) ?: break
        tr.wrap(childRange, wrapping)
    }
}

/**
 * An empty paragraph has no children at all, not even an empty text node.
 */
fun isEmptyParagraph(node: Node?): Boolean =
    node != null &&
        node.type.name == ParagraphNodeSupport.name &&
        node.childCount == 0

fun convertSelectedList(
    tr: Transaction,
    nextListNodeType: NodeType,
) {
    val selection = tr.selection
    val codeBlockType = tr.doc.type.schema.nodes[CodeBlockNodeSupport.name]

    val ancestorNodePositions = mutableListOf<Int>()
    // A bare cursor contributes only its own position. A wider selection contributes every leaf
    // and every empty code block, whose closest list ancestors are then looked up.
    if (selection is TextSelection && selection._cursor != null) {
        ancestorNodePositions.add(selection.from)
    } else {
        tr.doc.nodesBetween(selection.from, selection.to) { node: Node, position: Int, _: Node?, _: Int ->
            if (node.isLeaf || (node.type == codeBlockType && node.childCount == 0)) {
                ancestorNodePositions.add(position)
                true
            } else {
                true
            }
        }
    }

    var matchedNodes: List<ContentNodeWithPos> = listOf()

    // Collect each distinct closest parent list once
    ancestorNodePositions.forEach { position ->
        val ancestorPos = tr.doc.resolve(position)
        val match = ancestorPos.findParentNodeClosestToPos(::isListNode)
        if (match != null) {
            // The same list is reached from many leaves, so matches are compared by pos, start and
            // depth to keep each list once.
            if (matchedNodes.none { candidate ->
                    candidate.pos == match.pos &&
                        candidate.start == match.start &&
                        candidate.depth == match.depth
                }
            ) {
                matchedNodes = matchedNodes + match
            }
        }
    }

    // Retyping keeps each node's size, so the stored positions stay valid across the loop.
    matchedNodes.forEach { matchedNode ->
        tr.setNodeMarkup(matchedNode.pos, nextListNodeType)
    }
}
