/*
 * Registers a replacement for the "panel" node under the same name, so a schema that uses it in
 * place of the plain panel lets panels hold more kinds of blocks. Only the content expression
 * differs. Marks, group, attributes, rendering and parsing are taken from PanelNodeSupport's spec,
 * and node creation is delegated to it, so the nodes produced are still Panel instances.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType

object PanelExtendedNodeSupport : NodeSupport<Panel> {
    /**
     * Reuses "panel" so documents and JSON name this node exactly as they name the plain panel.
     */
    override val name: String = PanelNodeSupport.name

    override val spec: NodeSpecImpl =
        NodeSpecImpl(
            // Allows more block types as children than the plain panel
            content = "(paragraph | heading | bulletList | orderedList | blockCard | mediaGroup | mediaSingle | codeBlock | taskList | rule | decisionList | unsupportedBlock)+",
            // Copy all other stuff
            marks = PanelNodeSupport.spec.marks,
            group = PanelNodeSupport.spec.group,
            attrs = PanelNodeSupport.spec.attrs,
            toDOM = PanelNodeSupport.spec.toDOM,
            parseDOM = PanelNodeSupport.spec.parseDOM,
        )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ) = PanelNodeSupport.create(type, attrs, content, marks)
}
