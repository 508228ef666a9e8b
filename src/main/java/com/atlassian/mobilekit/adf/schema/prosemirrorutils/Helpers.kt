package com.atlassian.mobilekit.adf.schema.prosemirrorutils

import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

/**
 * Checks if the provided node is of the specified node type.
 *
 * @param nodeType The NodeType to compare.
 * @param node The node to check.
 * @return True if the node type matches the specified node type, false otherwise.
 */
fun equalNodeType(nodeType: NodeType, node: Node): Boolean {
    // Compared with ==, so this and the list overload agree on what counts as the same type.
    return node.type == nodeType
}

/**
 * Checks if the provided node's type matches any of the specified node types.
 *
 * @param nodeTypes A list of NodeType instances to compare.
 * @param node The node to check.
 * @return True if the node type matches any of the specified node types, false otherwise.
 */
fun equalNodeType(nodeTypes: List<NodeType>, node: Node): Boolean {
    // An empty list never matches.
    return nodeTypes.any { it == node.type }
}
