/*
 * Defines the blockquote block node: which children it allows, how a blockquote tag is parsed and
 * rendered, and how BlockQuote instances are created. The constructor flag picks one of two
 * content expressions when the spec is built.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsBackgroundAccentColorTokensLight
import com.atlassian.mobilekit.editor.actions.nodes.toHexCode
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

open class BaseBlockQuoteNodeSupport(withChange72: Boolean) : NodeSupport<BlockQuote> {
    override val name = "blockquote"
    /**
     * When withChange72 is true, the node needs one or more paragraphs, ordered lists, bullet
     * lists or unsupportedBlock children; when it is false, only paragraphs or unsupportedBlock
     * are allowed. The rendered inline style takes its left border colour from the light theme's
     * graySubtleHovered token converted to hex, and the 0 marks where the children go.
     */
    override val spec = NodeSpecImpl(
        content = if (withChange72) {
            "(paragraph | orderedList | bulletList | unsupportedBlock)+"
        } else {
            "(paragraph | unsupportedBlock)+"
        },
        group = "block",
        selectable = false,
        defining = true,
        parseDOM = listOf(TagParseRuleImpl(tag = "blockquote")),
        toDOM = {
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "blockquote",
                    mapOf(
                        "style" to "margin: 0.75rem 0px 0px; " +
                            "border-left: 2px solid ${adsBackgroundAccentColorTokensLight.graySubtleHovered.toHexCode()}; " +
                            "padding-left: 16px;",
                    ),
                    0,
                ),
            )
        },
    )

    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>): BlockQuote =
        BlockQuote(type, attrs, content, marks)
}
