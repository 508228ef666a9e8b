/*
 * Declares the ordered list block node, which holds one or more list items and has an order
 * attribute defaulting to 1. It renders as an ol with class ak-ol and is parsed from any ol tag.
 * The attrs helper builds the attribute map for a chosen start number.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

object OrderedListNodeSupport :
    NodeSupport<OrderedList> {

    override val name = "orderedList"

    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>): OrderedList {
        return OrderedList(type, attrs, content, marks)
    }

    override val spec = NodeSpecImpl(
        content = "listItem+",
        group = "block",
        marks = "unsupportedMark unsupportedNodeAttribute",
        // the number the list starts at, which the list actions set and the renderer reads
        attrs = mapOf("order" to AttributeSpecImpl(1)),
        selectable = false,
        toDOM = { DOMOutputSpec.ArrayDOMOutputSpec(listOf("ol", mapOf("class" to "ak-ol"), 0)) },
        parseDOM = listOf(
            TagParseRuleImpl(tag = "ol")
        )
    )

    /**
     * Uses the same order key as the spec; for example, attrs(3) gives a map with order set to 3.
     */
    fun attrs(order: Int) = mapOf(
        "order" to order
    )
}
