/*
 * Registers the em mark. It is parsed from i and em elements or from an italic font-style, and is
 * always written out as the shared emDOM element, ignoring the mark and its attributes.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.ParseRule
import com.atlassian.prosemirror.model.StyleParseRuleImpl
import com.atlassian.prosemirror.model.TagParseRuleImpl

object EmMarkSupport: MarkSupport<EmMark> {
    override val name = "em"

    override fun create(type: MarkType, attrs: Attrs): EmMark = EmMark(type, attrs)

    /**
     * Placing em in the fontStyle group lets other specs, such as code, exclude it by that group
     * name.
     */
    override val spec = MarkSpecImpl(
        parseDOM = listOf<ParseRule>(
            TagParseRuleImpl("i"),
            TagParseRuleImpl("em"),
            StyleParseRuleImpl("font-style=italic")
        ),
        inclusive = true,
        group = "fontStyle",
        toDOM = { _, _ ->
            emDOM
        }
    )
}
