/*
 * Defines the inline code mark: how an instance is built, which HTML the parser turns into code,
 * and how the mark is written back out. Parsing accepts span.code, code and tt elements, plus
 * plain spans that are either set to white-space pre or use a monospace font. All of these keep
 * their whitespace. Output is always a code element with spellcheck off and a fixed subtle gray
 * background taken from the light theme tokens.
 */
package com.atlassian.mobilekit.adf.schema.marks

import com.atlassian.mobilekit.adf.schema.MarkSpecImpl
import com.atlassian.mobilekit.adf.schema.MarkSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.adsBackgroundAccentColorTokensLight
import com.atlassian.mobilekit.editor.actions.nodes.toHexCode
import com.atlassian.mobilekit.html.style
import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.PreserveWhitespace
import com.atlassian.prosemirror.model.TagParseRuleImpl
import com.atlassian.prosemirror.model.Whitespace

object CodeMarkSupport: MarkSupport<CodeMark> {
    override val name = "code"

    override fun create(type: MarkType, attrs: Attrs): CodeMark = CodeMark(type, attrs)

    /**
     * Text marked as code cannot also carry the fontStyle group (em), link, searchQuery or color
     * marks. Being inclusive, the mark stays active when typing at its end.
     */
    override val spec = MarkSpecImpl(
        excludes = "fontStyle link searchQuery color",
        inclusive = true,
        parseDOM = listOf(
            TagParseRuleImpl("span.code", preserveWhitespace = PreserveWhitespace.YES),
            TagParseRuleImpl("code", preserveWhitespace = PreserveWhitespace.YES),
            TagParseRuleImpl("tt", preserveWhitespace = PreserveWhitespace.YES),
            TagParseRuleImpl(tag = "span", getAttrs = { dom ->
                if (dom.style.whiteSpace == Whitespace.PRE) {
                    // A span with white-space pre is matched with no attributes, so it becomes
                    // code whatever its font.
                    ParseRuleMatch(null)
                } else {
                    // Any other span becomes code only when its font-family includes monospace,
                    // because the boolean second argument decides whether the rule matches.
                    ParseRuleMatch(null, dom.style.hasFontFamily("monospace"))
                }
            }, preserveWhitespace = PreserveWhitespace.YES)
        ),
        toDOM = { _,  _ ->
            DOMOutputSpec.ArrayDOMOutputSpec(listOf("code", mapOf("class" to "code", "spellcheck" to "false", "style" to "background-color: ${adsBackgroundAccentColorTokensLight.graySubtlest.toHexCode()}; border-style: none; border-radius: 3px; display: inline;")))
        }
    )
}
