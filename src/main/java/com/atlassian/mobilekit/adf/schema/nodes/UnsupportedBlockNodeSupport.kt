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

object UnsupportedBlockNodeSupport : NodeSupport<UnsupportedBlock> {
    override val name: String = "unsupportedBlock"

    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>): UnsupportedBlock {
        return UnsupportedBlock(type, attrs, content, marks)
    }

    /**
     * Round trip example: originalValue {"a":1} renders as data-original-value="{\"a\":1}" and
     * parses back to the same object. A missing or non-object value renders as {}. A missing
     * attribute on parse also becomes {}, while malformed JSON text makes parseToJsonElement
     * throw. The tag selector names no element, so any element with that data-node-type matches.
     */
    override val spec: NodeSpecImpl = NodeSpecImpl(
        group = "block",
        inline = false,
        attrs = mapOf("originalValue" to AttributeSpecImpl(default = null)),
        atom = true,
        selectable = true,
        toDOM = { node ->
            // Keep the original JSON so the block survives a round trip
            val originalValue = node.computeAttr("originalValue") as? JsonObject ?: JsonObject(emptyMap())
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "div",
                    mapOf("data-node-type" to "unsupportedBlock", "data-original-value" to Json.encodeToString(JsonObject.serializer(), originalValue)),
                    DOMOutputSpec.TextNodeDOMOutputSpec("Unsupported content")
                )
            )
        },
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "[data-node-type=\"unsupportedBlock\"]",
                getAttrs = { dom ->
                    val originalValue = dom.attribute("data-original-value")?.value ?: "{}"
                    ParseRuleMatch(mapOf("originalValue" to Json.parseToJsonElement(originalValue)))
                }
            )
        )
    )
}
