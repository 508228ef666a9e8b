/*
 * Defines the schema entry for layout section nodes: the node name, a factory that wraps the parts
 * in a LayoutSection, and a spec for allowed content, marks, HTML output and HTML parsing.
 * ProseMirror tries parse rules in the order listed, so the nested-section rule, which skips the
 * div but keeps its content, must come before the general rule.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

object LayoutSectionNodeSupport:
    NodeSupport<LayoutSection> {

    override val name = "layoutSection"

    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>): LayoutSection {
        return LayoutSection(type, attrs, content, marks)
    }

    /**
     * Content is layout columns or unsupported blocks, then trailing unsupported blocks, or else
     * unsupported blocks alone; isolating stops edits such as joins from crossing the section
     * boundary.
     */
    override val spec = NodeSpecImpl(
        content = "(layoutColumn | unsupportedBlock)* unsupportedBlock* | unsupportedBlock+",
        marks = "unsupportedMark unsupportedNodeAttribute",
        isolating = true,
        toDOM = { DOMOutputSpec.ArrayDOMOutputSpec(listOf("div", mapOf("data-layout-section" to "true"), 0) )
        },
        disableUndoRedo = true,
        parseDOM = listOf(
            // A section nested in another section or column is unwrapped, keeping its content
            TagParseRuleImpl(
                tag = "div[data-layout-section]",
                context = "layoutSection//|layoutColumn//",
                skip = true
            ),
            TagParseRuleImpl(tag = "div[data-layout-section]")
        )
    )
}
