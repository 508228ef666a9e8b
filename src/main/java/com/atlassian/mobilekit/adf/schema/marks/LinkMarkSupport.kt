/*
 * Defines the "link" mark: how it is built, its attributes, and how it converts to and from HTML
 * anchors. Rendering drops unsafe hrefs and JSON-encodes the metadata attribute. An inline link
 * becomes a bare `<a>`, while a block link also gets data-block-link, class blockLink and a
 * content hole. Parsing lists the block-link rule before the plain `a[href]` rule, and both read
 * their attributes through getLinkAttrs.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.mobilekit.components.util.isSafeUrl
import com.atlassian.prosemirror.model.ContentElement
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.TagParseRuleImpl
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object LinkMarkSupport : MarkSupport<LinkMark> {
    override fun create(type: MarkType, attrs: Map<String, Any?>): LinkMark {
        return LinkMark(type, attrs)
    }

    override val name = "link"

    /**
     * inclusive = false stops the link from growing when typing at its end, and excluding its own
     * name means two links can never overlap on the same text.
     */
    override val spec = MarkSpecImpl(
        attrs = mutableMapOf(
            "href" to AttributeSpecImpl(),
            "__confluenceMetadata" to AttributeSpecImpl(default = null),
        ),
        inclusive = false,
        excludes = name,
        group = name,

        toDOM = { mark: Mark, inline: Boolean ->
            val adjustedAttrs = mark.attrs.mapValues { (key, value) ->
                when (key) {
                    // unsafe hrefs are dropped
                    "href" -> value?.takeIf { it.toString().isSafeUrl }
                    "__confluenceMetadata" -> Json.encodeToString(value)
                    else -> value
                }
            }
            if (inline)
                DOMOutputSpec.ArrayDOMOutputSpec(listOf("a", adjustedAttrs))
            else
                DOMOutputSpec.ArrayDOMOutputSpec(listOf("a", adjustedAttrs.plus(mapOf("data-block-link" to "true", "class" to "blockLink")), 0))
        },
        parseDOM = listOf(
            TagParseRuleImpl(tag = "a[data-block-link]", getAttrs = getLinkAttrs("data-block-link"), contentElement = ContentElement.FunctionContentElement(
                ({
                    // the copy is wrapped in a <div> and marked to be skipped when pasting
                    it.clone().run {
                        // The block-link rule takes its URL from the data-block-link value;
                        // removing that attribute from the clone keeps the clone from matching the
                        // same selector again.
                        removeAttr("data-block-link")
                        attr("data-skip-paste", "true")
                        wrap("<div></div")
                    }
                })
            )),
            TagParseRuleImpl(tag = "a[href]", getAttrs = getLinkAttrs("href"))
        )
    )

    /**
     * Metadata is left out, so it takes its null default.
     */
    fun attrsForHref(href: String) = mapOf("href" to href)
}
