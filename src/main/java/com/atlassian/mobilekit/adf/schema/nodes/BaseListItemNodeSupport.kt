/*
 * Defines the list item node type for the schema: its content expression, allowed marks, how it is
 * written out as an li element and how it is parsed back from li tags. The constructor flag picks
 * one of two content expressions once, when the spec is built, and create wraps the parts the
 * schema passes in a ListItem.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

open class BaseListItemNodeSupport(
    withChange72: Boolean
) : NodeSupport<ListItem> {
    override val name: String = "listItem"

    /**
     * The first child must always be a paragraph, mediaSingle or codeBlock; the flag only widens
     * the trailing children to also accept taskList, so with the flag false a list item whose
     * second child is a taskList does not match.
     */
    override val spec: NodeSpecImpl =
        NodeSpecImpl(
            content = if (withChange72) {
                "(paragraph | mediaSingle | codeBlock) (paragraph | bulletList | orderedList | mediaSingle | codeBlock | taskList)*"
            } else {
                "(paragraph | mediaSingle | codeBlock) (paragraph | bulletList | orderedList | mediaSingle | codeBlock)*"
            },
            marks = "unsupportedMark unsupportedNodeAttribute",
            selectable = false,
            defining = true,
            toDOM = { _ -> DOMOutputSpec.ArrayDOMOutputSpec(listOf("li", 0)) },
            parseDOM =
                listOf(
                    TagParseRuleImpl(tag = "li")
                )
        )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>
    ): ListItem = ListItem(
        type = type,
        attrs = attrs,
        content = content,
        marks = marks
    )
}
