/*
 * Turns HTML into a document of the schema. parseHtml parses the string with Ksoup, and parse
 * feeds the body's children to a ParseContext. The ParseContext keeps a stack of NodeContext
 * entries, one per open node, plus the marks now active. For each element the first matching tag
 * rule either inserts a leaf, opens a node for the element's content, or adds a mark while that
 * content is read; style declarations can add marks the same way. A node that doesn't fit where it
 * is opens wrappers or closes open nodes, guided by content matches. finish closes every open node
 * from the innermost outward and returns the top node.
 */
package com.atlassian.prosemirror.model

import com.fleeksoft.ksoup.Ksoup
import com.fleeksoft.ksoup.nodes.Element
import com.fleeksoft.ksoup.nodes.TextNode as DomText

/**
 * Reads HTML into a document of [schema] using the parse rules ([rules], highest priority first;
 * by default those of the schema's node and mark specs).
 */
class DOMParser(val schema: Schema, val rules: List<ParseRule>) {
    /**
     * Tag rules and style rules are kept apart, each in the order of [rules], so the first match
     * found in each list is the highest-priority one.
     */
    private val tags: List<TagParseRuleImpl> = rules.filterIsInstance<TagParseRuleImpl>()
    private val styles: List<StyleParseRuleImpl> = rules.filterIsInstance<StyleParseRuleImpl>()

    fun parseHtml(html: String): Node = parse(Ksoup.parseBodyFragment(html).body())

    /**
     * Parses the content of [dom] into a node of the schema's top type, adding the nodes its
     * content needs.
     */
    fun parse(dom: Element, topNode: NodeType = schema.topNodeType): Node {
        val context = ParseContext(this, topNode)
        context.addAll(dom)
        return context.finish()
    }

    /**
     * Scans tag rules from just after [after], or from the start when it is null (indexOf gives -1
     * for an unknown rule, which also starts at 0). A rule counts when its selector matches and
     * its getAttrs, if any, doesn't reject the element.
     */
    internal fun matchTag(dom: Element, after: TagParseRuleImpl? = null): Pair<TagParseRuleImpl, Attrs?>? {
        val start = if (after == null) 0 else tags.indexOf(after) + 1
        for (i in start until tags.size) {
            val rule = tags[i]
            if (!matches(dom, rule.tag)) continue
            val getAttrs = rule.getAttrs
            if (getAttrs != null) {
                val result = getAttrs(dom)
                if (!result.matches) continue
                // Null attributes from getAttrs, as in ParseRuleMatch.EMPTY, fall back to the
                // rule's own fixed attrs.
                return Pair(rule, result.attrs ?: rule.attrs)
            }
            return Pair(rule, rule.attrs)
        }
        return null
    }

    /**
     * A rule style of just "font-weight" matches any value of that property, while
     * "font-weight=bold" matches only the value "bold". The length and '=' check stops prefix
     * hits: for prop "font", "font-weight"[4] is '-', not '=', so that rule is passed over.
     */
    internal fun matchStyle(prop: String, value: String): Pair<StyleParseRuleImpl, Attrs?>? {
        for (rule in styles) {
            val style = rule.style
            if (style.startsWith(prop) && (style.length == prop.length ||
                    (style[prop.length] == '=' && style.substring(prop.length + 1) == value))
            ) {
                val getAttrs = rule.getAttrs
                if (getAttrs != null) {
                    val result = getAttrs(value)
                    if (!result.matches) continue
                    return Pair(rule, result.attrs ?: rule.attrs)
                }
                return Pair(rule, rule.attrs)
            }
        }
        return null
    }

    /**
     * An invalid selector makes Ksoup throw; here it just counts as no match, so the remaining
     * rules are still tried.
     */
    private fun matches(dom: Element, selector: String): Boolean = try {
        dom.`is`(selector)
    } catch (e: Exception) {
        false
    }

    companion object {
        /**
         * The parser is cached in schema.cached under "domParser", so every call for one schema
         * shares one parser and one sorted rule list.
         */
        fun fromSchema(schema: Schema): DOMParser =
            schema.cached.getOrPut("domParser") { DOMParser(schema, schemaRules(schema)) } as DOMParser

        /**
         * insert puts each rule after all rules of equal or higher priority (default 50), so the
         * list runs highest first and equal priorities keep their order: mark rules before node
         * rules, each in schema order. For example, a new 60 goes into [60, 50] at index 1.
         */
        fun schemaRules(schema: Schema): List<ParseRule> {
            val result = mutableListOf<ParseRule>()
            fun insert(rule: ParseRule) {
                val priority = rule.priority ?: 50
                var i = 0
                while (i < result.size) {
                    if ((result[i].priority ?: 50) < priority) break
                    i++
                }
                result.add(i, rule)
            }
            for ((name, type) in schema.marks) {
                type.spec.parseDOM?.forEach { rule ->
                    if (rule.node == null && rule.mark == null) rule.mark = name
                    insert(rule)
                }
            }
            for ((name, type) in schema.nodes) {
                type.spec.parseDOM?.forEach { rule ->
                    if (rule.node == null && rule.mark == null) rule.node = name
                    insert(rule)
                }
            }
            return result
        }
    }
}

/**
 * These element names get a block boundary (syncBlock) before and after their children even when
 * no rule matches them.
 */
private val blockTags = setOf(
    "address", "article", "aside", "blockquote", "dd", "div", "dl", "dt", "fieldset", "figcaption", "figure",
    "footer", "form", "h1", "h2", "h3", "h4", "h5", "h6", "header", "hr", "li", "main", "nav", "ol", "p",
    "pre", "section", "table", "tbody", "td", "tfoot", "th", "thead", "tr", "ul"
)
/**
 * Elements with these names are dropped with all their content before any rule is tried.
 */
private val ignoreTags = setOf("head", "noscript", "object", "script", "style", "title")

/**
 * One open node being built: its type, attrs and whitespace mode, the children collected so far,
 * and match, the content-expression state after those children.
 */
private class NodeContext(val type: NodeType, val attrs: Attrs?, val whitespace: PreserveWhitespace) {
    var match: ContentMatch? = type.contentMatch
    val content = mutableListOf<Node>()

    // An empty list means the node fits here as is (a null match accepts anything). Null means
    // there is no route. Otherwise the list holds wrapper types that findPlace opens in list
    // order, so the first one becomes the outermost.
    fun findWrapping(node: Node): List<NodeType>? {
        val m = match ?: return emptyList()
        if (m.matchType(node.type) != null) return emptyList()
        return m.findWrapping(node.type)
    }

    // In NO mode trailing spaces of the last text child are trimmed, and the child is dropped when
    // only spaces remain. fillBefore(empty, true) then adds what the content expression still
    // requires. createAndFill may add more; plain create is used when it returns null.
    fun finish(): Node {
        var fragment = Fragment.from(content)
        if (whitespace == PreserveWhitespace.NO) {
            val last = content.lastOrNull()
            if (last is TextNode && last.text.endsWith(" ")) {
                val trimmed = last.text.trimEnd(' ')
                fragment = Fragment.from(content.dropLast(1) + listOfNotNull(if (trimmed.isEmpty()) null else last.withText(trimmed)))
            }
        }
        val end = match?.fillBefore(Fragment.empty, true)
        if (end != null) fragment = fragment.append(end)
        return type.createAndFill(attrs, fragment) ?: type.create(attrs, fragment)
    }
}

private class ParseContext(val parser: DOMParser, topType: NodeType) {
    /**
     * Index 0 always holds the top-level context, and closeTop never pops it, so top always
     * exists.
     */
    val nodes = mutableListOf(NodeContext(topType, null, PreserveWhitespace.NO))
    var marks: List<Mark> = Mark.none

    val top: NodeContext get() = nodes[nodes.size - 1]

    fun addAll(parent: Element) {
        for (child in parent.childNodes()) addDOM(child)
    }

    fun addDOM(dom: com.fleeksoft.ksoup.nodes.Node) {
        when (dom) {
            is DomText -> addText(dom.getWholeText())
            is Element -> addElement(dom)
        }
    }

    /**
     * In NO mode whitespace runs become one space, and a leading space is dropped when the current
     * node is empty, the previous text ends in a space, or the previous node isn't inline. So "
     * a\n b" at the start of a node becomes "a b". YES turns each line break ("\r\n" counts once)
     * into a space; FULL keeps the text unchanged.
     */
    fun addText(raw: String) {
        var value = raw
        val ws = top.whitespace
        if (ws == PreserveWhitespace.NO) {
            value = value.replace(Regex("[ \\t\\r\\n\\u000c]+"), " ")
            if (value.startsWith(" ")) {
                val before = top.content.lastOrNull()
                if (before == null || (before.isText && before.text!!.endsWith(" ")) || !before.isInline) value = value.substring(1)
            }
        } else if (ws == PreserveWhitespace.YES) {
            value = value.replace(Regex("\\r?\\n|\\r"), " ")
        }
        if (value.isNotEmpty()) insertNode(parser.schema.text(value, marks))
    }

    /**
     * Ignored tag names, and rules with ignore set, drop the element and all its content. With no
     * rule, or a skip or closeParent rule, the element adds nothing itself but its children are
     * parsed in place; closeParent first closes the innermost open node.
     */
    fun addElement(dom: Element, after: TagParseRuleImpl? = null) {
        val name = dom.normalName()
        if (ignoreTags.contains(name)) return
        val match = parser.matchTag(dom, after)
        val rule = match?.first
        if (rule != null && rule.ignore == true) return
        if (rule == null || rule.skip == true || rule.closeParent == true) {
            if (rule?.closeParent == true) closeTop()
            val block = blockTags.contains(name)
            if (block) syncBlock()
            withStyles(dom) { addAll(dom) }
            if (block) syncBlock()
            return
        }
        // match is non-null here because rule is.
        withStyles(dom) { addElementByRule(dom, rule, match.second) }
    }

    /**
     * Each "prop: value" declaration is split on its first colon, for example "font-weight: bold"
     * gives "font-weight" and "bold". Matching style rules that name a mark add it while body
     * runs, and the saved marks are restored afterwards. A matching rule with ignore set skips the
     * element's content altogether.
     */
    private fun withStyles(dom: Element, body: () -> Unit) {
        val saved = marks
        val style = dom.attr("style")
        if (style.isNotEmpty()) {
            for (declaration in style.split(";")) {
                val parts = declaration.split(":", limit = 2)
                if (parts.size < 2) continue
                val prop = parts[0].trim().lowercase()
                val value = parts[1].trim()
                val found = parser.matchStyle(prop, value) ?: continue
                if (found.first.ignore == true) {
                    marks = saved
                    return
                }
                found.first.mark?.let { markName ->
                    val type = parser.schema.marks[markName]
                    if (type != null) marks = type.create(found.second).addToSet(marks)
                }
            }
        }
        body()
        marks = saved
    }

    /**
     * A leaf type is inserted at once with the current marks. Other node types are entered, filled
     * from the element's content and then closed. When no open node can take the type, its content
     * is parsed into the current place without it.
     */
    private fun addElementByRule(dom: Element, rule: TagParseRuleImpl, attrs: Attrs?) {
        val nodeName = rule.node
        val markName = rule.mark
        if (nodeName != null) {
            val type = parser.schema.nodeType(nodeName)
            if (type.isLeaf) {
                insertNode(type.create(attrs, null as Fragment?, marks))
            } else {
                if (!enter(type, attrs, rule.preserveWhitespace)) {
                    addAll(contentOf(dom, rule))
                    return
                }
                // depth is the stack size with the new node on top, so the loop closes that node
                // and anything opened inside it. Wrappers findPlace opened for it stay open: from
                // [doc, x], a wrapper and the node give size 4 and depth 4, and the loop stops at
                // size 3.
                val depth = nodes.size
                addAll(contentOf(dom, rule))
                while (nodes.size >= depth) closeTop()
            }
        } else if (markName != null) {
            // A mark rule marks only this element's content; the outer marks return afterwards.
            val saved = marks
            marks = parser.schema.markType(markName).create(attrs).addToSet(marks)
            addAll(contentOf(dom, rule))
            marks = saved
        }
    }

    private fun contentOf(dom: Element, rule: TagParseRuleImpl): Element = when (val content = rule.contentElement) {
        // When the selector finds nothing, the element itself supplies the content.
        null -> dom
        is ContentElement.StringContentElement -> dom.selectFirst(content.selector) ?: dom
        is ContentElement.ElementContentElement -> content.element
        is ContentElement.FunctionContentElement -> content.function(dom)
    }

    /**
     * Closes open inline-content nodes so that block content can follow.
     */
    private fun syncBlock() {
        // Closes inline-content nodes that hold content. An empty one left on top is removed
        // instead of finished, so no empty textblock is kept.
        while (nodes.size > 1 && top.type.inlineContent && top.content.isNotEmpty()) closeTop()
        if (nodes.size > 1 && top.type.inlineContent && top.content.isEmpty()) nodes.removeAt(nodes.size - 1)
    }

    private fun enter(type: NodeType, attrs: Attrs?, whitespace: PreserveWhitespace?): Boolean {
        // findPlace gets a contentless instance of the type, only to open wrappers or close nodes
        // so that the type fits. The rule's whitespace wins; next the type's own, unless it is NO;
        // otherwise the parent's mode is inherited.
        if (!findPlace(type.create(attrs))) return false
        val ws = whitespace ?: if (type.whitespace != PreserveWhitespace.NO) type.whitespace else top.whitespace
        nodes.add(NodeContext(type, attrs, ws))
        return true
    }

    private fun closeTop() {
        if (nodes.size <= 1) return
        // The finished child is added to its parent and the parent's match moves past it, so later
        // fits are checked after it.
        val context = nodes.removeAt(nodes.size - 1)
        val node = context.finish()
        val parent = top
        parent.content.add(node)
        parent.match = parent.match?.matchType(node.type)
    }

    /**
     * Makes [node] fit at the current place: opens the wrappers it needs, or closes open nodes
     * until one accepts it. False when no open node can take it.
     */
    private fun findPlace(node: Node): Boolean {
        // Searches from the innermost open node outward for the first that takes the node directly
        // or through wrappers. With [doc, blockquote, paragraph] and a node the blockquote takes,
        // the paragraph is closed and any wrappers open inside the blockquote.
        var route: List<NodeType>? = null
        var depth = nodes.size - 1
        while (depth >= 0) {
            val found = nodes[depth].findWrapping(node)
            if (found != null) {
                route = found
                break
            }
            depth--
        }
        if (route == null) return false
        while (nodes.size - 1 > depth) closeTop()
        for (wrapper in route) nodes.add(NodeContext(wrapper, null, top.whitespace))
        return true
    }

    fun insertNode(node: Node) {
        // An inline node in a non-textblock that doesn't accept it opens that node's default type
        // first, when the default is a textblock.
        if (node.isInline && top.type.isTextblock.not() && top.match?.matchType(node.type) == null) {
            val textblock = top.match?.defaultType
            if (textblock != null && textblock.isTextblock) {
                nodes.add(NodeContext(textblock, null, top.whitespace))
            }
        }
        if (findPlace(node)) {
            val ctx = top
            // Inline nodes lose any marks the receiving node doesn't allow.
            val marked = if (node.isInline) node.mark(ctx.type.allowedMarks(node.marks)) else node
            val last = ctx.content.lastOrNull()
            // Text next to text with the same markup is merged into it; match isn't advanced,
            // since that text was already counted.
            if (marked.isText && last != null && last.isText && last.sameMarkup(marked)) {
                ctx.content[ctx.content.size - 1] = (last as TextNode).withText(last.text + marked.text)
            } else {
                ctx.content.add(marked)
                ctx.match = ctx.match?.matchType(marked.type)
            }
        }
    }

    fun finish(): Node {
        // Closes every open node into its parent before finishing the top one.
        while (nodes.size > 1) closeTop()
        return nodes[0].finish()
    }
}
