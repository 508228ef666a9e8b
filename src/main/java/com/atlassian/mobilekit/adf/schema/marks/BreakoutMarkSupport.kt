/*
 * Defines the breakout mark with a mode attribute, rendered as a div carrying data-mode and parsed
 * back from that div. Parsing always succeeds and falls back to wide when the mode is absent or
 * unknown.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl

/**
 * Modes accepted from data-mode when parsing; for example, full-width is kept and center becomes
 * wide.
 */
private val allowedTypes = setOf("wide", "full-width")

object BreakoutMarkSupport : MarkSupport<BreakoutMark> {
    override val name: String = "breakout"

    // Mode defaults to wide. The mark is not inclusive, so typing at its end does not extend it,
    // and not spanning, so adjacent marked nodes each render their own div.
    override val spec = MarkSpecImpl(
        attrs = mutableMapOf(
            "mode" to AttributeSpecImpl("wide")
        ),
        inclusive = false,
        spanning = false,
        toDOM = { mark, _ ->
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "div",
                    mapOf(
                        "class" to "fabric-editor-breakout-mark",
                        "data-mode" to mark.attrs["mode"]
                    ),
                    0
                )
            )
        },
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "div.fabric-editor-breakout-mark",
                getAttrs = { dom ->
                    ParseRuleMatch(
                        mapOf(
                            "mode" to (dom.attribute("data-mode")?.value
                                ?.takeIf { it in allowedTypes }
                                ?: "wide")
                        )
                    )
                }
            )
        )
    )

    override fun create(type: MarkType, attrs: Map<String, Any?>): BreakoutMark {
        return BreakoutMark(type, attrs)
    }
}
