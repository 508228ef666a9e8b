package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.module.mentions.Mention as MentionData
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl
import com.atlassian.prosemirror.state.Transaction

object MentionNodeSupport :
    NodeSupport<Mention> {

    override val name = "mention"

    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>): Mention {
        return Mention(type, attrs, content, marks)
    }

    override val spec = NodeSpecImpl(
        inline = true,
        selectable = true,
        group = "inline",
        attrs = mutableMapOf(
            "id" to AttributeSpecImpl(""),
            "text" to AttributeSpecImpl(""),
            "accessLevel" to AttributeSpecImpl(""),
            "userType" to AttributeSpecImpl(null)
        ),
        parseDOM = listOf(TagParseRuleImpl(
            tag = "span[data-mention-id]",
            getAttrs = { dom ->
                ParseRuleMatch(
                    mapOf(
                        "id" to dom.attr("data-mention-id"),
                        "text" to dom.text(),
                        "accessLevel" to dom.attr("data-access-level"),
                        "userType" to dom.attr("data-user-type").ifEmpty { null }
                    )
                )
            })),
        toDOM = ::toDOM
    )

    /**
     * Builds the span attributes from the node and adds data-user-type only when userType is
     * non-null; contenteditable false marks the span as not editable in the DOM.
     */
    private fun toDOM(node: Node): DOMOutputSpec {
        val attrs = mutableMapOf<String, Any?>().apply {
            put("data-mention-id", node.attrs["id"])
            put("data-access-level", node.attrs["accessLevel"])
            put("contenteditable", "false")
            node.attrs["userType"]?.let {
                put("data-user-type", it)
            }
        }.toMap()

        return DOMOutputSpec.ArrayDOMOutputSpec(
            listOf("span",
                attrs,
                DOMOutputSpec.TextNodeDOMOutputSpec(
                    node.attrOrNull<String>("text") ?: ""
                ))
        )
    }

    fun Transaction.insertMention(mention: MentionData) {
        val schema = this.doc.type.schema
        replaceSelectionWith(
            schema.node(MentionNodeSupport.name, attrs = mapOf(
                "id" to mention.id,
                "text" to "@${mention.name}",
                "accessLevel" to (mention.accessLevel?.name ?: ""),
                "userType" to mention.userType?.name
            ), content = null)
        )
        // The space goes in at the selection, which now sits after the new mention, so following
        // text is separated from it.
        insertText(" ")
    }
}
