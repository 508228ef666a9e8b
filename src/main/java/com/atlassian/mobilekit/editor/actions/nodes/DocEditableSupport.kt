/*
 * Normalizes a document node. When isEmptyTop holds, processRawValue returns a copy whose only
 * content is one empty paragraph, built with textOnly = true. Any other document is returned as it
 * is.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Doc
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphNodeSupport
import com.atlassian.mobilekit.editor.actions.nodes.utils.createEmptyNode
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node

internal object DocEditableSupport : EditableSupport<Doc> {
    override fun processRawValue(node: Node) =
        if (node.isEmptyTop)
            node.copy(fragment = Fragment.from(createEmptyNode(ParagraphNodeSupport.name, schema = node.type.schema, textOnly = true)))
        else node
}
