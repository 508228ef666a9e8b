/*
 * Registers the indentation block mark. It is written out as a div carrying the level in
 * data-level, with the content hole 0 placing the children inside. On parse, the same div class is
 * read back and data-level is clamped into the range 1 to 6. The level attribute has no default,
 * so every indentation mark must be created with one.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.mobilekit.adf.schema.utils.int
import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl

object IndentationMarkSupport: MarkSupport<IndentationMark> {

    override fun create(type: MarkType, attrs: Attrs): IndentationMark = IndentationMark(type, attrs)

    override val name = "indentation"

    /**
     * Excluding both indentation and alignment means a block holds at most one indentation mark,
     * and never one alongside alignment.
     */
    override val spec = MarkSpecImpl(
        attrs = mutableMapOf(
            "level" to AttributeSpecImpl()
        ),
        excludes = "indentation alignment",
        group = "indentation",
        toDOM = { mark, _ ->
            DOMOutputSpec.ArrayDOMOutputSpec(listOf(
                "div",
                mapOf(
                    "class" to "fabric-editor-block-mark fabric-editor-indentation-mark",
                    "data-level" to mark.attrs["level"],
                ),
                0,
            ))
        },
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "div.fabric-editor-indentation-mark",
                getAttrs = { dom ->
                    val level = dom.attribute("data-level")?.int() ?: 0
                    // Levels above 6 are clamped, levels below 1 don't match
                    when {
                        // For example, data-level 9 is stored as level 6.
                        level > 6 -> ParseRuleMatch(mapOf("level" to 6))
                        // A missing or unparsable data-level falls back to 0 and lands here, so
                        // the div gets no indentation mark.
                        level < 1 -> ParseRuleMatch(null, false)
                        else -> ParseRuleMatch(mapOf("level" to level))
                    }
                }
            )
        )
    )
}
