package com.atlassian.mobilekit.adf.schema.prosemirrorutils

import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.state.Selection
import kotlin.math.min

/**
 * Finds the parent node of the given selection using the specified predicate.
 *
 * @param selection The selection to search from.
 * @param validateSameParent Whether to validate if the parent nodes on both ends of the selection are the same. Default is false.
 * @param predicate A function that defines the condition to find the parent node.
 * @return The ContentNodeWithPos containing the found parent node, its start, depth, and position, or null if not found.
 */
fun findParentNode(
    selection: Selection,
    validateSameParent: Boolean = false,
    predicate: (Node) -> Boolean,
): ContentNodeWithPos? {
    // The common-ancestor search runs only when validation is requested and the two ends have
    // different parents. Otherwise only the from end is searched, and the to end is ignored.
    return if (validateSameParent && !selection._from.sameParent(selection._to)) {
        // A node shared by both ends cannot be deeper than the shallower end. For example, from at
        // depth 4 and to at depth 3 checks depths 3, 2, 1 and 0.
        val maxDepth = min(selection._from.depth, selection._to.depth)
        // Goes from deep to shallow, so the innermost shared ancestor that passes the predicate
        // wins. Unlike findParentNodeClosestToPos, this path can return the root.
        for (depth in maxDepth downTo 0) {
            val fromNode = selection._from.node(depth)
            val toNode = selection._to.node(depth)
            // Different nodes at this depth mean the ends are in separate branches here, so keep
            // climbing.
            if (toNode != fromNode) {
                continue
            }
            if (!predicate(fromNode)) {
                continue
            }
            return ContentNodeWithPos(
                start = selection._from.start(depth),
                depth = depth,
                pos = if (depth > 0) selection._from.before(depth) else 0,
                node = fromNode
            )
        }
        // No ancestor shared by both ends satisfies the predicate.
        null
    } else {
        selection._from.findParentNodeClosestToPos(predicate)
    }
}

/**
 * Finds the parent node closest to the specified position using the given predicate.
 *
 * @param pos The resolved position to search from.
 * @param predicate A function that defines the condition to find the parent node.
 * @return The ContentNodeWithPos containing the found parent node, its start, depth, and position, or null if not found.
 */
fun ResolvedPos.findParentNodeClosestToPos(predicate: (Node) -> Boolean): ContentNodeWithPos? {
    val pos = this
    // Stops at depth 1, so the document root is never tested. If only the root would match, the
    // result is null.
    for (depth in pos.depth downTo 1) {
        val node = pos.node(depth)
        if (!predicate(node)) {
            continue
        }
        return ContentNodeWithPos(
            start = pos.start(depth),
            depth = depth,
            pos = if (depth > 0) pos.before(depth) else 0,
            node = node,
        )
    }
    return null
}

/**
 * Finds the parent node of a specific NodeType in the selection.
 *
 * @param nodeType The NodeType to search for.
 * @param selection The selection to search from.
 * @return The ContentNodeWithPos containing the found parent node of the specified NodeType, its start, depth, and position, or null if not found.
 */
fun findParentNodeOfType(nodeType: NodeType, selection: Selection): ContentNodeWithPos? {
    // Uses the default validateSameParent = false, so only the from end of the selection is
    // searched.
    return findParentNode(selection) { node ->
        equalNodeType(nodeType, node)
    }
}

/**
 * Finds the parent node of the selection that matches any of the specified NodeTypes.
 *
 * @param nodeTypes A list of NodeType instances to search for.
 * @param selection The selection to search from.
 * @return The ContentNodeWithPos containing the found parent node of the specified NodeTypes, its start, depth, and position, or null if not found.
 */
fun findParentNodeOfType(nodeTypes: List<NodeType>, selection: Selection): ContentNodeWithPos? {
    return findParentNode(selection) { node ->
        equalNodeType(nodeTypes, node)
    }
}

/**
 * Checks if the selection has a parent node that satisfies the provided predicate.
 *
 * @param selection The selection to search from.
 * @param predicate A function that defines the condition to find the parent node.
 * @return True if the parent node is found, false otherwise.
 */
fun hasParentNode(selection: Selection, predicate: (Node) -> Boolean): Boolean {
    // Relies on findParentNode's default, so only the from end of the selection is checked.
    return findParentNode(selection, predicate = predicate) != null
}

/**
 * Checks if the selection has a parent node of a specific NodeType.
 *
 * @param nodeType The NodeType to search for.
 * @param selection The selection to search from.
 * @return True if the parent node of the specified NodeType is found, false otherwise.
 */
fun hasParentNodeOfType(nodeType: NodeType, selection: Selection): Boolean {
    return hasParentNode(selection) { node ->
        equalNodeType(nodeType, node)
    }
}

/**
 * Checks if the selection has a parent node that matches any of the specified NodeTypes.
 *
 * @param nodeTypes A list of NodeType instances to search for.
 * @param selection The selection to search from.
 * @return True if the parent node of the specified NodeTypes is found, false otherwise.
 */
fun hasParentNodeOfType(nodeTypes: List<NodeType>, selection: Selection): Boolean {
    return hasParentNode(selection) { node ->
        equalNodeType(nodeTypes, node)
    }
}
