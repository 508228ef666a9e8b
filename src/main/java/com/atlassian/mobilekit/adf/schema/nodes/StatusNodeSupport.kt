package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl
import com.fleeksoft.ksoup.nodes.Element

object StatusNodeSupport : NodeSupport<Status> {
    override val name: String = "status"

    override val spec: NodeSpecImpl = NodeSpecImpl(
        group = "inline",
        inline = true,
        selectable = true,
        attrs = mutableMapOf(
            "text" to AttributeSpecImpl(""),
            "color" to AttributeSpecImpl(""),
            // Default id is generated once, when the spec is built
            "localId" to AttributeSpecImpl(generateUuid()),
            "style" to AttributeSpecImpl("")),
        parseDOM = listOf(
            TagParseRuleImpl(tag = "span[data-node-type=\"status\"]", getAttrs = { parseStatusAttrs(it) })
        ),
        toDOM = { node: Node ->
            val color = node.computeAttr("color") as? String
                ?: node.defaultAttr("color") as? String
                ?: throw IllegalArgumentException(
                    "Cannot resolve attribute color for node ${node.type.name}" +
                        " - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
                )
            val localId = node.computeAttr("localId") as? String
                ?: node.defaultAttr("localId") as? String
                ?: throw IllegalArgumentException(
                    "Cannot resolve attribute localId for node ${node.type.name}" +
                        " - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
                )
            val style = node.computeAttr("style") as? String
                ?: node.defaultAttr("style") as? String
                ?: throw IllegalArgumentException(
                    "Cannot resolve attribute style for node ${node.type.name}" +
                        " - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
                )
            val domAttrs = mapOf(
                "data-node-type" to "status",
                "data-color" to color,
                "data-local-id" to localId,
                "data-style" to style,
                "contenteditable" to "false"
            )
            val text = node.computeAttr("text") as? String
                ?: node.defaultAttr("text") as? String
                ?: throw IllegalArgumentException(
                    "Cannot resolve attribute text for node ${node.type.name}" +
                        " - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
                )
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "span",
                    domAttrs,
                    DOMOutputSpec.TextNodeDOMOutputSpec(text)
                )
            )
        }
    )

    /**
     * Returns the attribute key and new value for recoloring a status; for example,
     * attrsForEditColor("green") gives the pair color to green, ready to merge into the node's
     * attributes.
     */
    fun attrsForEditColor(newColor: String): Pair<String, String> = "color" to newColor

    /**
     * Returns the attribute key and new value for changing a status's label; for example,
     * attrsForEditText("Done") gives the pair text to Done.
     */
    fun attrsForEditText(newText: String): Pair<String, String> = "text" to newText

    /**
     * Every status built by the schema goes through here, so each node is a Status with the
     * accessors and copy text defined on that class.
     */
    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>): Status = Status(type, attrs, content, marks)
}

/**
 * The attributes of a status read back from the span its toDOM writes.
 */
private fun parseStatusAttrs(dom: Element): ParseRuleMatch = ParseRuleMatch(
    mapOf(
        "text" to dom.text(),
        "color" to dom.attr("data-color"),
        "localId" to dom.attr("data-local-id"),
        "style" to dom.attr("data-style")
    )
)
