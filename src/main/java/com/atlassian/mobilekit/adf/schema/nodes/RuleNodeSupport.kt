/*
 * Describes the schema entry for a horizontal rule: a selectable block node with no attributes,
 * parsed from an hr element and written back as one, built as Rule instances.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

object RuleNodeSupport : NodeSupport<Rule> {
    override val name: String = "rule"

    override val spec: NodeSpecImpl = NodeSpecImpl(
        group = "block",
        selectable = true,
        parseDOM = listOf(TagParseRuleImpl(tag = "hr")),
        toDOM = {
            DOMOutputSpec.ArrayDOMOutputSpec(listOf("hr"))
        }
    )

    /**
     * Passes every argument through unchanged, so each Rule gets exactly the node type,
     * attributes, content and marks that the schema hands over.
     */
    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>): Rule = Rule(type, attrs, content, marks)
}
