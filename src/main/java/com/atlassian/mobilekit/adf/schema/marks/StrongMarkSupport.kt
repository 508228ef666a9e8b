/*
 * Defines the "strong" mark in the fontStyle group, inclusive, and rendered through the shared
 * strongDOM spec. Parsing accepts strong tags, b tags unless their font-weight is normal, and span
 * tags whose font-weight is bold, bolder or a number of three or more digits starting with 5 to 9.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.mobilekit.html.style
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl

object StrongMarkSupport : MarkSupport<StrongMark> {
    override fun create(type: MarkType, attrs: Map<String, Any?>): StrongMark {
        return StrongMark(type, attrs)
    }

    override val name = "strong"
    override val spec = MarkSpecImpl(
        group = "fontStyle",
        inclusive = true,
        toDOM = { _, _ -> strongDOM },
        parseDOM = listOf(
            TagParseRuleImpl("strong"),
            // `<b>` with font-weight normal is not treated as strong
            TagParseRuleImpl("b", getAttrs = { ParseRuleMatch(null, it.style.fontWeight != "normal") }),
            TagParseRuleImpl("span", getAttrs = {
                when (val fontWeight = it.style.fontWeight) {
                    // A span with no font-weight never matches; with one, "700" passes while "400"
                    // fails the pattern.
                    null -> ParseRuleMatch.FALSE
                    else -> ParseRuleMatch(
                        null,
                        fontWeight == "bold" || fontWeight == "bolder" ||
                            Regex("^(bold(er)?|[5-9]\\d{2,})$").containsMatchIn(fontWeight)
                    )
                }
            })
        )                
        
    )
}
