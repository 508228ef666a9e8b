/*
 * Registers the table row node. create builds a TableRow from the given parts, and spec requires
 * one or more tableCell or tableHeader children. A row renders as a tr wrapping its content, and
 * any tr is parsed without reading attributes.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

/**
 * Schema support for the "tableRow" node type.
 */
object TableRowNodeSupport : NodeSupport<TableRow> {
    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ): TableRow {
        return TableRow(
            type = type,
            attrs = attrs,
            content = content,
            marks = marks,
        )
    }

    override val name: String = "tableRow"

    override val spec: NodeSpecImpl =
        NodeSpecImpl(
            content = "(tableCell | tableHeader)+",
            marks = "unsupportedMark unsupportedNodeAttribute",
            selectable = false,
            toDOM = {
                DOMOutputSpec.ArrayDOMOutputSpec(listOf<Any>("tr", 0))
            },
            parseDOM = listOf(
                TagParseRuleImpl(
                    tag = "tr"
                )
            )
        )
}
