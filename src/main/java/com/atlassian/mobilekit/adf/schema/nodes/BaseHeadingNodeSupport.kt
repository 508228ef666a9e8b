/*
 * Defines the heading node: inline content with the paragraph marks and a level attribute that
 * defaults to 1. It is parsed from h1 through h6, rendered back to the matching tag, and created
 * as a Heading.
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

sealed class BaseHeadingNodeSupport : NodeSupport<Heading> {
    override val name = "heading"
    override val spec = NodeSpecImpl(
        attrs = mutableMapOf("level" to AttributeSpecImpl(1)),
        content = "inline*",
        group = "block",
        marks = ParagraphNodeSupport.spec.marks,
        selectable = false,
        defining = true,
        parseDOM = listOf(
            TagParseRuleImpl(tag = "h1", attrs = mapOf("level" to 1)),
            TagParseRuleImpl(tag = "h2", attrs = mapOf("level" to 2)),
            TagParseRuleImpl(tag = "h3", attrs = mapOf("level" to 3)),
            TagParseRuleImpl(tag = "h4", attrs = mapOf("level" to 4)),
            TagParseRuleImpl(tag = "h5", attrs = mapOf("level" to 5)),
            TagParseRuleImpl(tag = "h6", attrs = mapOf("level" to 6)),
        ),
        toDOM = { node -> DOMOutputSpec.ArrayDOMOutputSpec(listOf("h" + node.attrs["level"], 0)) },
    )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ): Heading = Heading(type, attrs, content, marks)

    /**
     * Returns only the level attribute as a pair, not a full attribute map; for example, 3 gives
     * level to 3.
     */
    fun attrsForEditHeading(level: Int): Pair<String, Int> = "level" to level
}
