/*
 * Defines the inline emoji node: its schema spec, how DOM spans and images parse into it, how it
 * renders back to a span, and how a picker emoji is inserted into a transaction. Parsing and
 * rendering use the same three data attributes, so a rendered span parses back through the span
 * rule. insertEmoji builds its attributes with attrs and creates the node from the schema of the
 * transaction's document.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl
import com.atlassian.prosemirror.state.Transaction

object EmojiNodeSupport : NodeSupport<Emoji> {
    override val name: String = "emoji"

    /**
     * The three string attributes default to empty. Parse rules are tried in order, so an emoji
     * span inside a panel icon div hits the ignore rule first and is dropped instead of becoming
     * an emoji. Other spans and emoji images with data-emoji-short-name copy their data attributes
     * straight onto the node. On output, a missing or non-String attribute becomes an empty
     * string, the span is marked non-editable, and the text attribute is its only child text.
     */
    override val spec: NodeSpecImpl = NodeSpecImpl(
        inline = true,
        group = "inline",
        selectable = true,
        attrs = mutableMapOf(
            "shortName" to AttributeSpecImpl(""),
            "id" to AttributeSpecImpl(""),
            "text" to AttributeSpecImpl("")
        ),
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "div.ak-editor-panel__icon span",
                ignore = true
            ),
            TagParseRuleImpl(
                tag = "span[data-emoji-short-name]",
                getAttrs = { dom ->
                    ParseRuleMatch(
                        mapOf(
                            "shortName" to dom.attr("data-emoji-short-name"),
                            "id" to dom.attr("data-emoji-id"),
                            "text" to dom.attr("data-emoji-text"),
                        )
                    )
                }
            ),
            TagParseRuleImpl(
                tag = "img.emoji[data-emoji-short-name]",
                getAttrs = { dom ->
                    ParseRuleMatch(
                        mapOf(
                            "shortName" to dom.attr("data-emoji-short-name"),
                            "id" to dom.attr("data-emoji-id"),
                            "text" to dom.attr("data-emoji-text"),
                        )
                    )
                }
            )
        ),
        toDOM = {
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "span",
                    mapOf(
                        "data-emoji-short-name" to (it.computeAttr("shortName") as? String ?: ""),
                        "data-emoji-id" to (it.computeAttr("id") as? String ?: ""),
                        "data-emoji-text" to (it.computeAttr("text") as? String ?: ""),
                        "contenteditable" to "false",
                    ),
                    DOMOutputSpec.TextNodeDOMOutputSpec(
                        text = it.computeAttr("text") as? String ?: ""
                    )
                )
            )
        }
    )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>
    ): Emoji = Emoji(
        type,
        attrs,
        content,
        marks
    )

    /**
     * Builds a map with exactly the three keys the spec declares, in the form schema.node takes.
     */
    fun attrs(
        shortName: String,
        id: String,
        text: String
    ): Map<String, String> = mapOf(
        "shortName" to shortName,
        "id" to id,
        "text" to text
    )

    /**
     * Replaces the current selection with an emoji node built from the picker emoji. The emoji's
     * fallback (its character) is stored in the "text" attribute, which renderers show in its place.
     */
    fun Transaction.insertEmoji(emoji: com.atlassian.mobilekit.module.emoji.Emoji) {
        // Uses the schema of the document being edited, so the node's type belongs to that
        // document.
        doc.type.schema.node(
            name,
            attrs(
                emoji.shortName,
                emoji.id,
                emoji.fallback
            )
        ).let {
            replaceSelectionWith(it)
            // Runs after the replacement, so the space is typed at the selection that now follows
            // the emoji and the cursor ends up past the space.
            insertText(" ")
        }
    }
}
