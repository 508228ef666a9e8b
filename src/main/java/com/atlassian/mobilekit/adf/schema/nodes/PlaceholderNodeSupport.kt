/*
 * Defines the "placeholder" inline node. It has one text attribute, defaulting to the empty
 * string, accepts no marks and cannot be selected. Rendering and parsing carry the text in a
 * span's data-placeholder attribute, so a rendered placeholder parses back to the same text.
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

object PlaceholderNodeSupport : NodeSupport<Placeholder> {
    override val name: String = "placeholder"

    override val spec: NodeSpecImpl =
        NodeSpecImpl(
            marks = "",
            group = "inline",
            inline = true,
            attrs =
                mutableMapOf(
                    "text" to
                        AttributeSpecImpl(
                            "",
                        ),
                ),
            selectable = false,
            toDOM =
                {
                    DOMOutputSpec.ArrayDOMOutputSpec(
                        listOf(
                            "span",
                            mapOf("data-placeholder" to it.attr<String>("text"), "contenteditable" to "false"),
                            DOMOutputSpec.TextNodeDOMOutputSpec(it.attr<String>("text")),
                        ),
                    )
                },
            parseDOM =
                listOf(
                    TagParseRuleImpl(
                        "span[data-placeholder]",
                        getAttrs = { ParseRuleMatch(mapOf("text" to it.attr("data-placeholder"))) },
                    ),
                ),
        )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ) = Placeholder(type, attrs, content, marks)
}
