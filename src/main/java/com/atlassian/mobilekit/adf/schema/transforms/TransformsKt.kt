/*
 * Extension helpers on Transaction: the schema read from the document's type, a multi-level split
 * at the selection start, and an empty text-only paragraph. All of them read the schema from the
 * transaction's current document.
 */
package com.atlassian.mobilekit.adf.schema.transforms

import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.editor.actions.nodes.utils.createEmptyNode
import com.atlassian.mobilekit.editor.actions.nodes.utils.nodes
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeBase
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.state.Transaction

val Transaction.schema: Schema
    get() = doc.type.schema

fun Transaction.splitListItem(typesAfter: List<NodeSupport<*>>): List<Node> {
    // Splits typesAfter.size levels deep at the selection start, each new node typed by the
    // matching entry's name; example: two entries split the text block and its parent.
    split(selection.from, typesAfter.size, typesAfter.map { NodeBase(schema.nodeType(it.name)) })
    // Returns the nodes(typesAfter.size) result for the selection after the split.
    return selection.nodes(typesAfter.size)
}

fun Transaction.createEmptyParagraph(): Node = createEmptyNode(ParagraphNodeSupport.name, schema = doc.type.schema, textOnly = true)
