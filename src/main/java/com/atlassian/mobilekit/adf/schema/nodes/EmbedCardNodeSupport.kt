package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

object EmbedCardNodeSupport : NodeSupport<EmbedCard> {
    override val name = "embedCard"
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
                    getAttrs = {
                        val width = (attributes["data-width"] as? String)
                        val layout = (attributes["data-layout"] as? String)

                        attrs {
                            "url" to (attributes["data-card-url"] as? String ?: "")
                            "width" to (width?.toDoubleOrNull() ?: 100.0)
                            // Layout is written only when LayoutType recognises it. Otherwise the
                            // key is left out and the spec default "center" applies.
                            LayoutType.from(layout)?.let { "layout" to it.value }
                            "originalWidth" to (attributes["data-original-width"] as? Int)
                            "originalHeight" to (attributes["data-original-height"] as? Int)
                        }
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
