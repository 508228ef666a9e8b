/*
 * Defines the bulletList node, a block holding one or more listItem children. It is parsed from
 * any ul element and rendered as a ul with class ak-ul, with children placed at the 0 hole.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

object BulletListNodeSupport : NodeSupport<BulletList> {
    override val name: String = "bulletList"

    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) =
        BulletList(type, attrs, content, marks)

    /**
     * Only the unsupportedMark and unsupportedNodeAttribute marks may be applied. With selectable
     * false, the list cannot be picked as a single node selection.
     */
    override val spec = NodeSpecImpl(
        group = "block",
        content = "listItem+",
        marks = "unsupportedMark unsupportedNodeAttribute",
        selectable = false,
        parseDOM = listOf(TagParseRuleImpl("ul")),
        toDOM = {
            DOMOutputSpec.ArrayDOMOutputSpec(listOf("ul", mapOf("class" to "ak-ul"), 0))
        },
    )
}
