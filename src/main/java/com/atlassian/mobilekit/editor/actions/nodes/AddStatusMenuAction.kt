/*
 * Builds a neutral-colored status node from the document's own schema, puts it in place of the
 * selection and appends a space.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.StatusNodeSupport
import com.atlassian.mobilekit.renderer.ui.nodes.inline.StatusColor
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.state.Transaction

object AddStatusMenuAction : AddMenuAction() {
    override fun addNode(transaction: Transaction): Node {
        val schema: Schema = transaction.doc.type.schema
        val node = schema.node(StatusNodeSupport.name, mapOf(StatusNodeSupport.attrsForEditColor(StatusColor.NEUTRAL.adfName)), null)
        transaction.replaceSelectionWith(node)
        // The space goes in after the replacement, so it follows the status node.
        transaction.insertText(" ")
        return node
    }
}
