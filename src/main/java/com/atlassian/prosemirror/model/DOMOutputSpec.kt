package com.atlassian.prosemirror.model

import com.fleeksoft.ksoup.nodes.Element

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
 * A rule that turns a piece of HTML into a node or mark. The parser sets [node] or [mark] to the
 * name of the type whose spec holds the rule.
 */
interface ParseRule {
    val priority: Int?
    val consuming: Boolean?
    val context: String?
    val ignore: Boolean?
    val closeParent: Boolean?
    val skip: Boolean?
    val attrs: Attrs?
    val preserveWhitespace: PreserveWhitespace?
    var node: String?
    var mark: String?
}

/**
 * Where the content of a matched element is read from: an inner element found by a CSS selector,
 * a given element, or an element computed from the matched one.
 */
sealed class ContentElement {
    class StringContentElement(val selector: String) : ContentElement()
    class ElementContentElement(val element: Element) : ContentElement()
    class FunctionContentElement(val function: (Element) -> Element) : ContentElement()
}

/**
 * A rule matching elements by a CSS selector [tag]; [getAttrs] decides whether it matches and
 * gives the attributes.
 */
open class TagParseRuleImpl(
    val tag: String,
    val getAttrs: ((Element) -> ParseRuleMatch)? = null,
    val contentElement: ContentElement? = null,
    override val preserveWhitespace: PreserveWhitespace? = null,
    override val priority: Int? = null,
    override val context: String? = null,
    override val ignore: Boolean? = null,
    override val skip: Boolean? = null,
    override val attrs: Attrs? = null,
    override val consuming: Boolean? = null,
    override val closeParent: Boolean? = null,
    override var node: String? = null,
    override var mark: String? = null
) : ParseRule

/**
 * A rule matching an inline style: "property" or "property=value"; [getAttrs] gets the value.
 */
open class StyleParseRuleImpl(
    val style: String,
    val getAttrs: ((String) -> ParseRuleMatch)? = null,
    override val preserveWhitespace: PreserveWhitespace? = null,
    override val priority: Int? = null,
    override val context: String? = null,
    override val ignore: Boolean? = null,
    override val skip: Boolean? = null,
    override val attrs: Attrs? = null,
    override val consuming: Boolean? = null,
    override val closeParent: Boolean? = null,
    override var node: String? = null,
    override var mark: String? = null
) : ParseRule
