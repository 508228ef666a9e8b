/*
 * Defines the underline mark, which renders as a u element and is parsed from u tags or
 * text-decoration styles.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.StyleParseRuleImpl
import com.atlassian.prosemirror.model.TagParseRuleImpl

internal object UnderlineMarkSupport : MarkSupport<UnderlineMark> {
    override val name = "underline"

    /**
     * Because inclusive is set, typing at the mark's edge keeps underlining. The style rule's
     * match flag is true only when the whole value equals "underline", so "underline line-through"
     * is not picked up.
     */
    override val spec = MarkSpecImpl(
        inclusive = true,
        excludes = "fontStyle",
        toDOM = { _, _ -> DOMOutputSpec.ArrayDOMOutputSpec(listOf("u")) },
        parseDOM = listOf(
            TagParseRuleImpl(tag = "u"),
            StyleParseRuleImpl(
                style = "text-decoration",
                getAttrs = { ParseRuleMatch(null, it == "underline") },
            ),
        ),
    )

    override fun create(type: MarkType, attrs: Map<String, Any?>) = UnderlineMark(type, attrs)
}
