/*
 * Defines the "strike" mark in the fontStyle group, inclusive so that typing at its end extends
 * it. It renders as `<s>` and is parsed from strike, s and del tags or from a line-through text
 * decoration.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.StyleParseRuleImpl
import com.atlassian.prosemirror.model.TagParseRuleImpl

object StrikeMarkSupport : MarkSupport<StrikeMark> {
    override fun create(type: MarkType, attrs: Map<String, Any?>): StrikeMark {
        return StrikeMark(type, attrs)
    }

    override val name = "strike"
    /**
     * The style rule needs the value to equal "line-through" exactly, so "underline line-through"
     * does not match.
     */
    override val spec = MarkSpecImpl(
        group = "fontStyle",
        inclusive = true,
        toDOM = { _, _ ->
            DOMOutputSpec.ArrayDOMOutputSpec(listOf("s"))
        },
        parseDOM = listOf(
            TagParseRuleImpl("strike"),
            TagParseRuleImpl("s"),
            TagParseRuleImpl("del"),
            StyleParseRuleImpl("text-decoration", getAttrs = {value -> ParseRuleMatch(null, value == "line-through"  )} )
        )               
    )
}
