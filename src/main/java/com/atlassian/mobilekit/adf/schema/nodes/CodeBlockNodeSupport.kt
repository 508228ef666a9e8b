/*
 * Defines the codeBlock node, which holds only text or unsupportedInline content and is marked as
 * code. It is parsed from pre elements, from tables with blob-code cells and from code-block divs.
 * It is rendered as a pre wrapping a code element that carries data-language. Only the pre rule
 * reads a language: it tries the parent's codehilite class, then the parent's data-language, then
 * a first code child's data-language, and finally the pre's own attribute.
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
import com.atlassian.prosemirror.model.PreserveWhitespace
import com.atlassian.prosemirror.model.TagParseRuleImpl

object CodeBlockNodeSupport : NodeSupport<CodeBlock> {

    /**
     * Wraps the arguments in a CodeBlock.
     */
    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ): CodeBlock = CodeBlock(type, attrs, content, marks)

    override val name: String = "codeBlock"

    override val spec = NodeSpecImpl(
        content = "(text | unsupportedInline)*",
        marks = "unsupportedMark unsupportedNodeAttribute",
        group = "block",
        attrs = mutableMapOf(
            "language" to AttributeSpecImpl(null),
            "uniqueId" to AttributeSpecImpl(null),
        ),
        code = true,
        defining = true,
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "pre",
                getAttrs = { dom ->
                    // an absent attribute reads as "", which must not stop the fallbacks
                    val language = getLanguageFromBitbucketStyle(dom.parent()!!)
                        ?: (getLanguageFromEditorStyle(dom.parent()!!).takeIf { it.isNotEmpty() })
                        ?: (getLanguageFromCode(dom))
                        ?: dom.attr("data-language")
                    ParseRuleMatch(mapOf("language" to language))
                },
                preserveWhitespace = PreserveWhitespace.FULL,
            ),
            TagParseRuleImpl(
                tag = "table[style]",
                getAttrs = { dom ->
                    ParseRuleMatch(null, dom.select("td[class*=\"blob-code\"]").isNotEmpty())
                },
                preserveWhitespace = PreserveWhitespace.FULL,
            ),
            TagParseRuleImpl(
                tag = "div.code-block",
                getAttrs = { ParseRuleMatch(null) },
                preserveWhitespace = PreserveWhitespace.FULL,
            ),
        ),
        toDOM = { node ->
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "pre",
                    DOMOutputSpec.ArrayDOMOutputSpec(
                        listOf(
                            "code",
                            mapOf("data-language" to node.attrs["language"]),
                            0,
                        ),
                    ),
                ),
            )
        },
    )
}
