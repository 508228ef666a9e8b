/*
 * Unlink variant that keeps the node's text and rebuilds it with every mark except link marks. It
 * replaces the node's full range starting at pos.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.marks.LinkMarkSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

class UnlinkMarkAction(text: String?) : UnlinkAction(text) {
    override fun Transaction.process(pos: Int, node: Node, key: String, value: String?, colorTokens: AdsColorTokens, eventHandler: EditorEventHandler?, adfExperiments: AdfExperiments?) {
        val schema = node.type.schema

        val textWithoutLink = schema.text(
            node.textContent,
            node.marks.filter { it.type.name != LinkMarkSupport.name }
        )
        // The range pos to pos + nodeSize covers the whole node; for example, a 5-character text
        // node at 20 is replaced over 20..25.
        replaceWith(pos, pos + node.nodeSize, textWithoutLink)
    }
}
