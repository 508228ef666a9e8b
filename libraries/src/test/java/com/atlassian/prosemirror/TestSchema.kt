/*
 * Defines the small schema the ProseMirror tests share: doc, paragraph, blockquote and text nodes,
 * plus strong and em marks. It also gives the p and doc helpers that build nodes from it. The
 * parse and output rules here decide HtmlTest's results, and the content expressions decide which
 * nodes TransformTest refuses.
 */
package com.atlassian.prosemirror

import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkSpec
import com.atlassian.prosemirror.model.StyleParseRuleImpl
import com.atlassian.prosemirror.model.TagParseRuleImpl
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeSpec
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.model.SchemaSpec

/**
 * linkedMapOf keeps declaration order, so paragraph comes before blockquote among the block nodes.
 */
internal val schema = Schema(
    SchemaSpec(
        nodes = linkedMapOf(
            "doc" to object : NodeSpec {
                // At least one block, so an empty doc is refused.
                override val content = "block+"
            },
            "paragraph" to object : NodeSpec {
                // Zero or more inline nodes, so an empty paragraph is valid.
                override val content = "inline*"
                override val group = "block"
                override val parseDOM = listOf(TagParseRuleImpl("p"))
                // The 0 marks where the paragraph's content goes inside p.
                override val toDOM: (Node) -> DOMOutputSpec = { DOMOutputSpec.ArrayDOMOutputSpec(listOf("p", 0)) }
            },
            "blockquote" to object : NodeSpec {
                // One or more paragraphs only; with no parse or output rules, a blockquote never
                // comes from HTML in this schema.
                override val content = "paragraph+"
                override val group = "block"
            },
            "text" to object : NodeSpec {
                override val group = "inline"
            }
        ),
        marks = linkedMapOf(
            "strong" to object : MarkSpec {
                // Matches both b tags and a font-weight style of bold.
                override val parseDOM = listOf(TagParseRuleImpl("b"), StyleParseRuleImpl("font-weight=bold"))
                // Always written as strong, whichever rule parsed it.
                override val toDOM: (Mark, Boolean) -> DOMOutputSpec = { _, _ -> DOMOutputSpec.ArrayDOMOutputSpec(listOf("strong", 0)) }
            },
            "em" to object : MarkSpec {}
        )
    )
)

/**
 * An empty string gives a paragraph with no children rather than an empty text node.
 */
internal fun p(text: String = "") = schema.node("paragraph", null, if (text.isEmpty()) emptyList() else listOf(schema.text(text)))

/**
 * Fewer than one block fails the doc content rule.
 */
internal fun doc(vararg blocks: Node) = schema.node("doc", null, blocks.toList())
