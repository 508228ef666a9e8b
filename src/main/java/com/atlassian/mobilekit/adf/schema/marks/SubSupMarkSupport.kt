/*
 * Describes the subsup mark, a single mark type for both subscript and superscript, told apart by
 * its type attribute, which defaults to "sub". The spec below defines how it renders and parses,
 * and create wraps each mark in a SubSupMark.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.StyleParseRuleImpl
import com.atlassian.prosemirror.model.TagParseRuleImpl

internal object SubSupMarkSupport : MarkSupport<SubSupMark> {
    override val name = "subsup"

    /**
     * The type value is also used as the rendered tag name, so "sup" renders a sup element. Both
     * style rules hand the vertical-align value to getAttrFromVerticalAlign, which maps "super" to
     * "sup".
     */
    override val spec = MarkSpecImpl(
        attrs = mutableMapOf(
            "type" to AttributeSpecImpl(default = "sub"),
        ),
        inclusive = true,
        excludes = "fontStyle",
        toDOM = { mark, _ -> DOMOutputSpec.ArrayDOMOutputSpec(listOf(mark.attrs["type"] ?: "")) },
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "sub",
                attrs = mapOf("type" to "sub"),
            ),
            TagParseRuleImpl(
                tag = "sup",
                attrs = mapOf("type" to "sup"),
            ),
            StyleParseRuleImpl(
                style = "vertical-align=super",
                getAttrs = { getAttrFromVerticalAlign(it) },
            ),
            StyleParseRuleImpl(
                style = "vertical-align=sub",
                getAttrs = { getAttrFromVerticalAlign(it) },
            ),
        ),
    )

    override fun create(type: MarkType, attrs: Map<String, Any?>) = SubSupMark(type, attrs)
}
