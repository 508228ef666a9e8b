/*
 * Declares the caption node that sits inside mediaSingle. It holds inline content only, reuses the
 * extended paragraph's mark set, and maps to and from a figcaption element carrying data-caption.
 * create wraps each parsed or built node in Caption.
 */
package com.atlassian.editor.media.adf

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.ParagraphExtendedNodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

object CaptionNodeSupport : NodeSupport<Caption> {

    override val name: String = "caption"

    /**
     * isolating keeps edits from joining or splitting across the caption's edges. Because
     * selectable is false, the caption is entered as text rather than picked as a whole.
     */
    override val spec: NodeSpecImpl = NodeSpecImpl(
        content = "(text|hardBreak|mention|emoji|date|placeholder|inlineCard|status|unsupportedInline)*",
        marks = ParagraphExtendedNodeSupport.spec.marks,
        selectable = false,
        isolating = true,
        parseDOM = listOf(
            TagParseRuleImpl(tag = "figcaption[data-caption]"),
        ),
        toDOM = { _ ->
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "figcaption",
                    mapOf("data-caption" to true),
                    0,
                ),
            )
        },
    )

    /**
     * Hands attrs through unchanged; attribute lookup is left to the Caption instance.
     */
    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: kotlin.collections.List<Mark>): Caption {
        return Caption(type, attrs, content, marks)
    }
}
