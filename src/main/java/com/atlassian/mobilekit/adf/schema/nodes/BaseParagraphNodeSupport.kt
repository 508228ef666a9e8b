/*
 * Defines the paragraph node type as a sealed base: inline content, membership in the block group,
 * a fixed list of allowed marks, output through the shared pDOM value and parsing from p tags.
 * create wraps the parts in a Paragraph.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

sealed class BaseParagraphNodeSupport : NodeSupport<Paragraph> {
    override val name: String = "paragraph"
    /**
     * The mark names are joined with spaces into the single string the marks field takes; for
     * example strong and code become "strong code".
     */
    override val spec: NodeSpecImpl =
        NodeSpecImpl(
            content = "inline*",
            marks = listOf(
                "strong",
                "code",
                "em",
                "link",
                "strike",
                "subsup",
                "textColor",
                "typeAheadQuery",
                "underline",
                "confluenceInlineComment",
                "annotation",
                "unsupportedMark",
                "unsupportedNodeAttribute",
                "dataConsumer",
                "fragment",
                "alignment"
            ).joinToString(separator = " "),
            group = "block",
            selectable = false,
            toDOM = { pDOM },
            parseDOM =
                listOf(
                    TagParseRuleImpl(
                        tag = "p"
                    )
                )
        )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>
    ): Paragraph = Paragraph(
        type = type,
        attrs = attrs,
        content = content,
        marks = marks
    )
}
