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
import com.fleeksoft.ksoup.nodes.Element
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object BlockCardNodeSupport : NodeSupport<BlockCard> {

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ): BlockCard = BlockCard(type, attrs, content, marks)

    override val name: String = "blockCard"

    /**
     * The "a" rule has priority 100, above the ProseMirror default, so it is tried before
     * lower-priority rules. Both rules read absent attributes as empty strings, and an absent or
     * empty data attribute as null.
     */
    override val spec = NodeSpecImpl(
        group = "block",
        attrs = mutableMapOf(
            "url" to AttributeSpecImpl(null),
            "data" to AttributeSpecImpl(null),
        ),
        parseDOM = listOf(
            TagParseRuleImpl(tag = "a[data-block-card]", priority = 100, getAttrs = { dom ->
                val url = dom.attr("data-card-url")
                val data = dom.attr("data-card-data").takeIf { it.isNotEmpty() }?.let { Json.parseToJsonElement(it) }
                val datasourceAttr = dom.attr("data-datasource")
                val layout = dom.attr("data-layout")
                val width = dom.attr("data-width")

                ParseRuleMatch(
                    mapOf(
                        "url" to url,
                        "data" to data,
                        "datasource" to datasourceAttr,
                        "layout" to layout,
                        "width" to width,
                    ),
                )
            }),
            TagParseRuleImpl(tag = "div[data-block-card]", getAttrs = { dom ->
                val url = dom.attr("data-card-url")
                val data = dom.attr("data-card-data").takeIf { it.isNotEmpty() }?.let { Json.parseToJsonElement(it) }
                val datasourceAttr = dom.attr("data-datasource")
                val layout = dom.attr("data-layout")
                val width = dom.attr("data-width")

                ParseRuleMatch(
                    mapOf(
                        "url" to url,
                        "data" to data,
                        "datasource" to datasourceAttr,
                        "layout" to layout,
                        "width" to width,
                    ),
                )
            }),
        ),
        inline = false,
        selectable = true,
        draggable = true,
        toDOM = { node ->
            val resultAttrs = buildMap {
                // Any value that is not a String, including null, becomes "", so the url, href and
                // link text are never null; the same fallback is repeated for the anchor below.
                val url = node.computeAttr("url") as? String ?: ""
                val dataAttr = node.attrs["data"]
                // Data is written as JSON text so the div rule's Json.parseToJsonElement can read
                // it back. A null value is written as "", which that rule turns back into null.
                // Text that is not valid JSON makes parseToJsonElement throw.
                val data = dataAttr?.let { valueToJson(it).toString() } ?: ""
                val datasource = (node as BlockCard).datasource
                val layout = node.attrs["layout"]
                val width = node.attrs["width"]

                // The empty-valued marker is what the div[data-block-card] selector matches on
                // re-parse.
                put("data-block-card", "")
                put("data-card-url", url)
                put("data-card-data", data)
                // A null datasource is written as "", and any other value is JSON-encoded.
                put("data-datasource", if (datasource != null) Json.encodeToString(datasource) else "")
                put("data-layout", layout)
                // Width is stringified, while a null layout or width is put as null.
                put("data-width", width?.toString())
            }
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "div",
                    resultAttrs,
                    DOMOutputSpec.ArrayDOMOutputSpec(
                        listOf(
                            "a",
                            mapOf("href" to (node.computeAttr("url") as? String ?: "")),
                            DOMOutputSpec.TextNodeDOMOutputSpec((node.computeAttr("url") as? String ?: "")),
                        ),
                    ),
                ),
            )
        },
    )

    private fun Element.getUrlMap(urlKey: String): Map<String, Any> {
        val url = attribute(urlKey)?.value

        return if (!url.isNullOrEmpty()) mapOf("url" to url) else emptyMap()
    }
}
