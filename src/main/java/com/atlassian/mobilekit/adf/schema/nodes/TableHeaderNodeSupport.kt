/*
 * Describes the table header cell node to the schema. create wraps the supplied parts into a
 * TableHeader, and spec states what the node may hold and how it maps to and from a th element.
 * Attribute handling is delegated to cellAttrs, getCellAttrs and getCellDomAttrs, which it shares
 * with the other cell code.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl
import com.fleeksoft.ksoup.nodes.Element

/**
 * Schema support for the "tableHeader" node type.
 */
object TableHeaderNodeSupport : NodeSupport<TableHeader> {
    /**
     * Passes every argument unchanged to the TableHeader constructor; no attribute checking
     * happens here.
     */
    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ): TableHeader {
        return TableHeader(
            type = type,
            attrs = attrs,
            content = content,
            marks = marks,
        )
    }

    override val name: String = "tableHeader"

    /**
     * Content must be one or more of the listed blocks. Rendering emits a th with attributes from
     * getCellDomAttrs and the content hole 0. Parsing passes the header default background, so a
     * th whose style colour equals it stores a null background.
     */
    override val spec: NodeSpecImpl =
        NodeSpecImpl(
            content = "(paragraph | panel | blockquote | orderedList | bulletList | rule | heading | codeBlock | mediaSingle |  mediaGroup | decisionList | taskList | blockCard | nestedExpand | extension)+",
            marks = "alignment dataConsumer fragment unsupportedMark unsupportedNodeAttribute",
            selectable = false,
            isolating = true,
            attrs = cellAttrs,
            toDOM = { node: Node ->
                DOMOutputSpec.ArrayDOMOutputSpec(listOf<Any>(
                    "th", getCellDomAttrs(node),
                    0))
            },
            parseDOM = listOf(
                TagParseRuleImpl(
                    tag = "th",
                    getAttrs =  { node: Element ->
                        val attrs = getCellAttrs(
                            dom = node,
                            defaultValues = mapOf<String, Any>(
                                "background" to DEFAULT_TABLE_HEADER_CELL_BACKGROUND
                            )
                        )
                        ParseRuleMatch(attrs)
                    }
                )
            )
        )
}
