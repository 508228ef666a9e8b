package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

object UnsupportedInlineNodeSupport : NodeSupport<UnsupportedInline> {
    /**
     * Used both as the emitted data-node-type value and inside the parse selector, so the two
     * change together.
     */
    override val name: String = "unsupportedInline"
    /**
     * Only JsonObject values are encoded; any other value, including null, renders as "{}".
     * Malformed data-original-value text makes parseToJsonElement throw.
     */
    override val spec: NodeSpecImpl = NodeSpecImpl(
        group = "inline",
        inline = true,
        atom = true,
        attrs = mutableMapOf("originalValue" to AttributeSpecImpl()),
        toDOM = { node ->
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "span",
                    mapOf(
                        "data-node-type" to name,
                        "data-original-value" to Json.encodeToString(JsonObject.serializer(), node.computeAttr("originalValue") as? JsonObject ?: JsonObject(mapOf())),
                    ),
                    DOMOutputSpec.TextNodeDOMOutputSpec("Unsupported content")
                )
            )
        },
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "[data-node-type=\"$name\"]",
                getAttrs = { domNode ->
                    // A missing attribute falls back to an empty JSON object
                    ParseRuleMatch(mapOf("originalValue" to (domNode.attribute("data-original-value")?.value ?: "{}").let { Json.parseToJsonElement(it) }))
                }
            )
        )
    )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ): UnsupportedInline {
        return UnsupportedInline(type, attrs, content, marks)
    }
}
