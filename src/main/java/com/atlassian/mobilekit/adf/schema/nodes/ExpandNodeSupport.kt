/*
 * Declares the schema spec for block-level expand nodes and builds Expand instances from it.
 * Parsing depends on rule order: expands inside tables are kept, expands nested in another expand
 * are unwrapped, and their toggle buttons are dropped. Rendering writes the title and the expanded
 * state into data attributes on a bordered div.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsBackgroundAccentColorTokensLight
import com.atlassian.mobilekit.editor.actions.nodes.toHexCode
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl

object ExpandNodeSupport : NodeSupport<Expand> {
    override val name = "expand"

    /**
     * The content needs at least one of the listed blocks, so an expand is never empty, and no
     * expand appears in that list. Isolating keeps edits such as joins from crossing its edges,
     * and defining keeps the node when its content is replaced. The table rule comes before the
     * skip rules, so an expand anywhere under a table parses as an expand, even inside another
     * expand. Elsewhere a nested expand is skipped and only its content is parsed. Parsing sets
     * __expanded to true whatever data-expanded says.
     */
    override val spec: NodeSpecImpl = NodeSpecImpl(
        content = "(paragraph | panel | blockquote | orderedList | bulletList | rule | heading | codeBlock | mediaGroup | mediaSingle | decisionList | taskList | table | blockCard | unsupportedBlock | extension)+",
        marks = "dataConsumer fragment unsupportedMark unsupportedNodeAttribute",
        group = "block",
        inline = false,
        selectable = true,
        defining = true,
        attrs = mutableMapOf(
            "title" to AttributeSpecImpl(default = ""),
            "__expanded" to AttributeSpecImpl(default = true)
        ),
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "div[data-node-type=\"expand\"]",
                context = "table//",
                getAttrs = { node -> ParseRuleMatch(getExpandAttrs(node)) }
            ),
            TagParseRuleImpl(
                tag = "[data-node-type=\"expand\"]",
                context = "expand//",
                skip = true
            ),
            TagParseRuleImpl(
                tag = "[data-node-type=\"expand\"]",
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
                tag = "div[data-node-type=\"expand\"]",
                getAttrs = { node -> ParseRuleMatch(getExpandAttrs(node)) }
            )
        ),
        isolating = true,
        toDOM = { node ->
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "div",
                    mapOf(
                        "style" to "border:1px solid ${adsBackgroundAccentColorTokensLight.graySubtleHovered.toHexCode()};",
                        "data-node-type" to "expand",
                        "data-title" to (node.computeAttr("title") as? String ?: ""),
                        "data-expanded" to (node.computeAttr("__expanded") as? Boolean ?: true)
                    ),
                    0
                )
            )
        }
    )

    /**
     * Wraps the arguments in an Expand, so nodes of this type expose getTitle.
     */
    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>
    ): Expand = Expand(
        type,
        attrs,
        content,
        marks
    )
}
