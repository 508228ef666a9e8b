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
import com.atlassian.prosemirror.model.valueToJson
import kotlinx.serialization.json.Json

data object InlineCardNodeSupport : NodeSupport<InlineCard> {
    override val name: String = "inlineCard"

    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) = InlineCard(type, attrs, content, marks)
    /**
     * Builds attributes holding only url. The data key is absent from the returned map.
     */
    fun attrsForUrl(url: String): Map<String, String> = mapOf("url" to url)

    override val spec: NodeSpecImpl = NodeSpecImpl(
        group = "inline",
        inline = true,
        attrs = mutableMapOf(
            "url" to AttributeSpecImpl(default = null),
            "data" to AttributeSpecImpl(default = null)
        ),
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "a[data-inline-card], span[data-inline-card]",
                priority = 100,
                getAttrs = { dom ->
                    ParseRuleMatch(
                        mapOf(
                            "url" to (dom.attr("href").takeIf { it.isNotEmpty() } ?: dom.text())
                        )
                    )
                }
            ),
            TagParseRuleImpl(
                tag = "div[data-inline-card]",
                getAttrs = { dom ->
                    ParseRuleMatch(
                        mapOf(
                            "url" to dom.attr("data-card-url"),
                            "data" to dom.attr("data-card-data")
                                .ifEmpty { null }
                                ?.let { Json.parseToJsonElement(it) }
                        )
                    )
                }
            )
        ),
        toDOM = { node ->
            val domAttrs = mapOf(
                "data-inline-card" to "",
                "href" to (node.computeAttr("url") as? String).orEmpty(),
                "data-card-data" to node.attrs["data"]?.let { valueToJson(it).toString() }.orEmpty()
            )
            DOMOutputSpec.ArrayDOMOutputSpec(
                node.attrs["url"]?.let { listOf("a", domAttrs, DOMOutputSpec.TextNodeDOMOutputSpec(it.toString())) }
                    ?: listOf("a", domAttrs)
            )
        }
    )
}
