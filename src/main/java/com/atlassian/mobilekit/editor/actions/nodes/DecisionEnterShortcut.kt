/*
 * Supplies ItemEnterShortcut, for decision items, with what typesAfter returns.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.DecisionItem
import com.atlassian.mobilekit.adf.schema.nodes.DecisionItemNodeSupport
import com.atlassian.mobilekit.editor.actions.ItemEnterShortcut
import com.atlassian.mobilekit.fabric.common.uuidGenerator
import com.atlassian.prosemirror.model.NodeBase
import com.atlassian.prosemirror.model.Schema

class DecisionEnterShortcut(private val state: String = "DECIDED") : ItemEnterShortcut(DecisionItem::class) {
    /**
     * Returns one NodeBase of the decision item type, carrying the constructor's state.
     * uuidGenerator.next() runs on every call, so each result carries a new id.
     */
    override fun typesAfter(schema: Schema) = listOf(NodeBase(schema.nodeType(DecisionItemNodeSupport.name), DecisionItemNodeSupport.attrs(uuidGenerator.next(), state)))
}
