/*
 * Describes the nestedExpand node: a block container with a title and an expanded flag, written
 * out as a div carrying data attributes and parsed back from such divs. The flag given at
 * construction decides how wide the set of allowed block children is. The parse rules work
 * together: a nestedExpand element met inside a nestedExpand is skipped, toggle buttons of both
 * expand kinds are ignored, and the div rule reads the title into the attributes. create wraps the
 * resolved parts in a NestedExpand.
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

open class BaseNestedExpandNodeSupport(
    withChange72: Boolean
) : NodeSupport<NestedExpand> {
    override val name: String = "nestedExpand"

    /**
     * With the flag true the content also accepts code blocks, lists, task and decision lists,
     * rules, panels and blockquotes; both variants need at least one child because of the trailing
     * plus.
     */
    override val spec: NodeSpecImpl =
        NodeSpecImpl(
            content = if (withChange72) {
                "(paragraph | heading | mediaSingle | mediaGroup | codeBlock | bulletList | orderedList | taskList | decisionList | rule | panel | blockquote | unsupportedBlock)+"
            } else {
                "(paragraph | heading | mediaSingle | mediaGroup | unsupportedBlock)+"
            },
            attrs =
                mutableMapOf(
                    "title" to AttributeSpecImpl(default = ""),
                    "__expanded" to AttributeSpecImpl(default = true)
                ),
            inline = false,
            selectable = true,
            isolating = true,
            allowGapCursor = true,
            marks = "unsupportedMark unsupportedNodeAttribute",
            toDOM = { node ->
                DOMOutputSpec.ArrayDOMOutputSpec(
                    listOf(
                        "div",
                        mapOf(
                            "data-node-type" to "nestedExpand",
                            "data-title" to (
                                node.computeAttr("title")
                                    ?: node.defaultAttr("title")
                                    ?: throw IllegalArgumentException(
                                        "Cannot resolve attribute title for node ${node.type.name} - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
                                    )
                                ),
                            "data-expanded" to (node.computeAttr(name = "__expanded") as? Boolean ?: true)
                        ),
                        0
                    )
                )
            },
            parseDOM =
                listOf(
                    TagParseRuleImpl(
                        tag = "[data-node-type=\"nestedExpand\"]",
                        context = "nestedExpand//",
                        skip = true
                    ),
                    TagParseRuleImpl(
                        tag = "[data-node-type=\"nestedExpand\"] button",
                        ignore = true
                    ),
                    TagParseRuleImpl(
                        tag = "[data-node-type=\"expand\"] button",
                        ignore = true
                    ),
                    TagParseRuleImpl(
                        tag = "div[data-node-type=\"nestedExpand\"]",
                        getAttrs = { dom ->
                            val attrs = mapOf(
                                "title" to dom.attr("data-title"),
                                "__expanded" to true
                            )
                            ParseRuleMatch(attrs = attrs)
                        }
                    )
                )
        )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>
    ): NestedExpand = NestedExpand(
        type = type,
        attrs = attrs,
        content = content,
        marks = marks
    )
}
