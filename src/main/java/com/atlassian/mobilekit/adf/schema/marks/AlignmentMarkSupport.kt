/*
 * Defines the alignment mark type: its single align attribute, how it renders to a div and parses
 * back from one, and how marks of this type are built. The excludes setting keeps it from sitting
 * alongside an indentation mark or a second alignment mark.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl

object AlignmentMarkSupport : MarkSupport<AlignmentMark> {
    override val name: String = "alignment"

    /**
     * Rendering puts align into a class suffix, data-align and a text-align style, with 0 as the
     * content hole. Parsing reads only data-align from div.fabric-editor-block-mark elements and
     * returns ParseRuleMatch(null, false) when that attribute is absent.
     */
    override val spec = MarkSpecImpl(
        attrs = mutableMapOf(
            "align" to AttributeSpecImpl()
        ),
        excludes = "alignment indentation",
        group = "alignment",
        toDOM = { mark, _ ->
            val align = mark.attrs["align"]
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "div",
                    mapOf(
                        "class" to "fabric-editor-block-mark fabric-editor-align-$align",
                        "data-align" to align,
                        "style" to "text-align: ${align?.let { toTextAlign(it) }};"
                    ),
                    0
                )
            )
        },
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "div.fabric-editor-block-mark",
                getAttrs = { dom ->
                    dom.attribute("data-align")?.let { attrValue ->
                        ParseRuleMatch(mapOf("align" to attrValue.value))
                    } ?: ParseRuleMatch(null, false)
                }
            )
        )
    )

    /**
     * Maps logical values to CSS values: start gives left and end gives right. Other values, such
     * as center, pass through unchanged, and null becomes an empty string.
     */
    private fun toTextAlign(align: Any?): Any? {
        return when (align) {
            "start" -> "left"
            "end" -> "right"
            else -> align ?: ""
        }
    }

    override fun create(type: MarkType, attrs: Map<String, Any?>): AlignmentMark {
        return AlignmentMark(type, attrs)
    }

    /**
     * Builds the attribute map for a new mark; for example, attrs("end") gives align = end.
     */
    fun attrs(align: String): Map<String, String> = mapOf("align" to align)
}
