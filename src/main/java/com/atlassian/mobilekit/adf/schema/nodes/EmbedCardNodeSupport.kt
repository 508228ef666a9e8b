package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.editor.media.adf.MediaLayoutType
import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl

object EmbedCardNodeSupport : NodeSupport<EmbedCard> {
    override val name = "embedCard"
    /**
     * These defaults apply whenever a key is absent: an empty url, center layout, width 100.0 and
     * null original sizes.
     */
    override val spec =
        NodeSpecImpl(
            attrs = mutableMapOf(
                "url" to AttributeSpecImpl(""),
                "layout" to AttributeSpecImpl("center"),
                "width" to AttributeSpecImpl(100.0),
                "originalWidth" to AttributeSpecImpl(null),
                "originalHeight" to AttributeSpecImpl(null),
            ),
            group = "block",
            inline = false,
            selectable = true,

            parseDOM = listOf(
                TagParseRuleImpl(
                    tag = "div[data-embed-card]",
                    getAttrs = { dom ->
                        val width = dom.attribute("data-width")?.value
                        val layout = dom.attribute("data-layout")?.value

                        ParseRuleMatch(
                            buildMap {
                                // A missing data-card-url gives an empty string rather than null,
                                // which matches the spec default.
                                put("url", dom.attribute("data-card-url")?.value ?: "")
                                // A width that is missing or not numeric becomes 100.0. For
                                // example, data-width="abc" gives 100.0, while "75" gives 75.0.
                                put("width", width?.toDoubleOrNull() ?: 100.0)
                                // Layout is written only when MediaLayoutType recognises it. Otherwise
                                // the key is left out and the spec default "center" applies.
                                MediaLayoutType.values().firstOrNull { it.jsonName == layout }?.let { put("layout", it.jsonName) }
                                // Original sizes are parsed as Int, so a missing value or a
                                // non-integer such as "12.5" is stored as null.
                                put("originalWidth", dom.attribute("data-original-width")?.value?.toIntOrNull())
                                put("originalHeight", dom.attribute("data-original-height")?.value?.toIntOrNull())
                            }
                        )
                    },
                ),
            ),
            toDOM = {
                val url = it.attrs["url"] as? String ?: ""

                DOMOutputSpec.ArrayDOMOutputSpec(
                    listOf(
                        "div",
                        mapOf(
                            "data-embed-card" to "",
                            "data-card-url" to url,
                            "data-layout" to it.attrs["layout"],
                            "data-width" to it.attrs["width"],
                            "data-original-width" to it.attrs["originalWidth"],
                            "data-original-height" to it.attrs["originalHeight"],
                        ),
                        DOMOutputSpec.ArrayDOMOutputSpec(
                            listOf(
                                "a",
                                mapOf("href" to url),
                                DOMOutputSpec.TextNodeDOMOutputSpec(url),
                            ),
                        ),
                    ),
                )
            },
        )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ) = EmbedCard(type, attrs, content, marks)
}
