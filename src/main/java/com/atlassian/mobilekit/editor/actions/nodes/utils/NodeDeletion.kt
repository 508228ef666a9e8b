/*
 * Deletes the range a given node takes up within a transaction.
 */
package com.atlassian.mobilekit.editor.actions.nodes.utils

import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

fun deleteNode(transaction: Transaction, node: Node) {
    // If the node does not resolve, nothing changes; otherwise it removes pos to pos+nodeSize.
    transaction.doc.resolve(node)?.let { resolved ->
        transaction.delete(resolved.pos, resolved.pos + node.nodeSize)
    }
}
