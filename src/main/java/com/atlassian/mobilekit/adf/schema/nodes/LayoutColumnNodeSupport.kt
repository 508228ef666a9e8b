/*
 * Registers the layoutColumn node type. create wraps each node in LayoutColumn, and attrs builds
 * its width attribute. The spec parses column divs into nodes and renders each one as a div with
 * an inner content div, carrying width through the data-column-width attribute.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl

data object LayoutColumnNodeSupport : NodeSupport<LayoutColumn> {
    override val name: String = "layoutColumn"
    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) = LayoutColumn(type, attrs, content, marks)
    fun attrs(width: Double) = mapOf("width" to width)

    override val spec: NodeSpecImpl = NodeSpecImpl(
        content = "(block|unsupportedBlock)+",
        isolating = true,
        selectable = false,
        marks = "alignment indentation dataConsumer fragment unsupportedMark unsupportedNodeAttribute",
        attrs = mutableMapOf(
            "width" to AttributeSpecImpl()
        ),
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "div[data-layout-column]",
                context = "$name//",
                skip = true
            ),
            TagParseRuleImpl(
                tag = "div[data-layout-column]",
                getAttrs = { dom ->
                    ParseRuleMatch(mapOf("width" to dom.attribute("data-column-width")?.value?.toDouble()))
                }
            )
        ),
        toDOM = { node ->
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "div",
                    mutableMapOf<String, Any>("data-layout-column" to "true").apply {
                        // Reads the raw stored attribute rather than computeAttr, so a null width
                        // writes no style and no data-column-width.
                        val width = node.attrs["width"]
                        if (width != null) {
                            // For example, a width of 33.3 gives "flex-basis: 33.3%" here and 33.3
                            // for data-column-width. The 0 in the inner div marks where the
                            // children go.
                            this["style"] = "flex-basis: $width%"
                            this["data-column-width"] = width
                        }
                    },
                    DOMOutputSpec.ArrayDOMOutputSpec(
                        listOf("div", mapOf("data-layout-content" to "true"), 0)
                    )
                )
            )
        }
    )
}
