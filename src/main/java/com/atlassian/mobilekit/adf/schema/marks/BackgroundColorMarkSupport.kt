/*
 * Defines the background color mark: a single color attribute, rendered as a styled span and
 * parsed back from either the mark's own class or a plain span that carries a custom color data
 * attribute. Parsed colors pass through normalizeHexColor, and a value it rejects means the rule
 * does not produce the mark.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.mobilekit.adf.schema.utils.normalizeHexColor
import com.atlassian.mobilekit.html.style
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.PreserveWhitespace
import com.atlassian.prosemirror.model.TagParseRuleImpl

object BackgroundColorMarkSupport : MarkSupport<BackgroundColorMark> {
    override val name: String = "backgroundColor"

    override val spec = MarkSpecImpl(
        attrs = mutableMapOf(
            "color" to AttributeSpecImpl()
        ),
        inclusive = true,
        excludes = "color",
        group = "color",
        toDOM = { mark, _ ->
            val color = mark.attrs["color"].toString()
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "span",
                    mapOf(
                        "class" to "fabric-background-color-mark",
                        "style" to "--custom-palette-color: $color; background-color: $color;",
                        "data-background-custom-color" to color
                    )
                )
            )
        },
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = ".fabric-background-color-mark",
                getAttrs = { dom ->
                    normalizeHexColor(dom.dataset()["backgroundCustomColor"])
                        ?.let { ParseRuleMatch(mapOf("color" to it)) }
                        ?: ParseRuleMatch.FALSE
                },
                preserveWhitespace = PreserveWhitespace.YES
            ),
            TagParseRuleImpl(
                tag = "span",
                getAttrs = { dom ->
                    dom.attr("data-background-custom-color")
                        ?.takeIf { normalizeHexColor(it) != null }
                        ?.let {
                            // The data attribute only decides whether this rule applies; the
                            // stored color comes from the inline background-color style, so both
                            // values must normalize for the span to match.
                            normalizeHexColor(dom.style.backgroundColor)
                                ?.let { ParseRuleMatch(mapOf("color" to it)) }
                        } ?: ParseRuleMatch(null, false)
                }
            )
        )
    )

    override fun create(type: MarkType, attrs: Map<String, Any?>): BackgroundColorMark {
        return BackgroundColorMark(type, attrs)
    }
}
