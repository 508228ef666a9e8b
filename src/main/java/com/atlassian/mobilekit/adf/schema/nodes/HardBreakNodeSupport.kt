/*
 * Spec for the inline hardBreak node, which has no attributes or content, parses from every br
 * element and renders back to a bare br.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

object HardBreakNodeSupport : NodeSupport<HardBreak> {
    override val name = "hardBreak"

    /**
     * Not selectable, so it cannot be the target of a node selection on its own.
     */
    override val spec: NodeSpecImpl = NodeSpecImpl(
        inline = true,
        group = "inline",
        selectable = false,
        parseDOM = listOf(TagParseRuleImpl(tag = "br")),
        toDOM = { _ -> DOMOutputSpec.ArrayDOMOutputSpec(listOf("br")) }
    )

    /**
     * Builds a HardBreak, so the node takes part in clipboard copying.
     */
    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>
    ): HardBreak = HardBreak(
        type,
        attrs,
        content,
        marks
    )
}
