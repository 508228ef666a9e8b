/*
 * Defines the textColor mark, which stores one color string and renders it as a styled span. Each
 * of the three parse rules passes its candidate through normalizeHexColor and returns
 * ParseRuleMatch.FALSE when that yields null, so only colors that function accepts become marks.
 * attrsForColor builds the same attribute pair from an Android color int.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.mobilekit.adf.schema.utils.normalizeHexColor
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.StyleParseRuleImpl
import com.atlassian.prosemirror.model.TagParseRuleImpl
import com.fleeksoft.ksoup.nodes.Element

object TextColorMarkSupport : MarkSupport<TextColorMark> {

    override val name = "textColor"

    override val spec = MarkSpecImpl(
        attrs = mutableMapOf(
            "color" to AttributeSpecImpl(),
        ),
        inclusive = true,
        excludes = "color",
        toDOM = { mark, _ ->
            val color = mark.attrs["color"].toString()

            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "span",
                    mapOf(
                        "class" to "fabric-text-color-mark",
                        "style" to "--custom-palette-color: $color; color: $color",
                        "data-text-custom-color" to mark.attrs["color"],
                    ),
                ),
            )
        },
        parseDOM = listOf(
            StyleParseRuleImpl(
                style = "color",
                getAttrs = {
                    normalizeHexColor(it)?.let {
                        // Here it is the normalized color, not the raw style value.
                        ParseRuleMatch(attrs = mapOf("color" to it))
                    } ?: ParseRuleMatch.FALSE
                },
            ),
            TagParseRuleImpl(
                tag = ".fabric-text-color-mark",
                getAttrs = { elem: Element ->
                    elem.dataset()
                        .get("text-custom-color")
                        ?.let { normalizeHexColor(it) }
                        ?.let { ParseRuleMatch(attrs = mapOf("color" to it)) }
                        ?: ParseRuleMatch.FALSE
                },
            ),
            TagParseRuleImpl(
                tag = "span",
                getAttrs = { elem: Element ->
                    normalizeHexColor(elem.attr("data-text-custom-color"))?.let {
                        ParseRuleMatch(attrs = mapOf("color" to it))
                    } ?: ParseRuleMatch.FALSE
                },
            ),
        ),
    )

    override fun create(type: MarkType, attrs: Map<String, Any?>) = TextColorMark(type, attrs)

    /**
     * Matches by name only, so any MarkType called textColor counts.
     */
    fun isTextColorMark(type: MarkType) = type.name == name

    /**
     * Color.valueOf splits the int into channels, and toHexCode keeps only red, green and blue, so
     * alpha is dropped.
     */
    fun attrsForColor(colorInt: Int): Pair<String, String> {
        val cc = android.graphics.Color.valueOf(colorInt)
        return "color" to cc.toHexCode()
    }
}
