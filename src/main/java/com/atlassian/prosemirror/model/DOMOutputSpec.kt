package com.atlassian.prosemirror.model

/**
 * How a node or mark is rendered as HTML: an element description (tag name, optional attribute
 * map, then children; the number 0 marks where the content goes) or a text node.
 */
sealed class DOMOutputSpec {
    class ArrayDOMOutputSpec(val content: List<Any?>) : DOMOutputSpec()

    class TextNodeDOMOutputSpec(val text: String) : DOMOutputSpec()
}

/**
 * How whitespace in parsed content is kept: NO collapses it, YES keeps spaces but turns newlines
 * into spaces, FULL keeps everything.
 */
enum class PreserveWhitespace {
    YES, NO, FULL
}

/**
 * The CSS white-space values the parser tells apart.
 */
enum class Whitespace {
    NORMAL, PRE, NOWRAP, PRE_WRAP, PRE_LINE
}

/**
 * The outcome of a parse rule's attribute function: whether the rule applies, and the attributes
 * it gives (null: the type's defaults).
 */
class ParseRuleMatch(val attrs: Attrs?, val matches: Boolean = true) {
    companion object {
        val FALSE = ParseRuleMatch(null, false)
        val EMPTY = ParseRuleMatch(null, true)
    }
}

/**
 * A rule that turns a piece of HTML into a node or mark.
 */
interface ParseRule {
    val priority: Int? get() = null
    val consuming: Boolean? get() = null
    val context: String? get() = null
    val mark: String? get() = null
    val ignore: Boolean? get() = null
    val closeParent: Boolean? get() = null
    val skip: Boolean? get() = null
    val attrs: Attrs? get() = null
}
