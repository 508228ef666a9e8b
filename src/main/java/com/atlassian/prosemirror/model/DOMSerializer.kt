package com.atlassian.prosemirror.model

import com.fleeksoft.ksoup.nodes.Document
import com.fleeksoft.ksoup.nodes.Element
import com.fleeksoft.ksoup.nodes.TextNode as DomText

/**
 * A new empty HTML document to serialise into.
 */
fun doc(): Document = Document.createShell("")

/**
 * Renders nodes and marks as HTML with the toDOM functions of their specs.
 */
open class DOMSerializer(
    val nodes: Map<String, (Node) -> DOMOutputSpec>,
    val marks: Map<String, (Mark, Boolean) -> DOMOutputSpec>
) {
    /**
     * Serialises [fragment] into [targetNode] (a new div when null) of [document], wrapping runs
     * of marked inline content in the marks' elements.
     */
    open fun serializeFragment(fragment: Fragment, document: Document?, targetNode: Element?): com.fleeksoft.ksoup.nodes.Node {
        // New elements are created through owner, the given document or a fresh shell.
        val owner = document ?: doc()
        val target = targetNode ?: owner.createElement("div")
        // The open mark wrappers, outermost first, each paired with the element its content goes
        // into.
        val active = mutableListOf<Pair<Mark, Element>>()
        fragment.forEach { node, _, _ ->
            if (active.isNotEmpty() || node.marks.isNotEmpty()) {
                // keep counts open wrappers that still equal the node's leading marks; rendered
                // counts marks used up. Marks without a serializer are skipped, and a spanning ==
                // false mark is never shared. With active [em, strong] and marks [em, code], keep
                // stops at 1: strong closes and code opens inside em.
                var keep = 0
                var rendered = 0
                while (keep < active.size && rendered < node.marks.size) {
                    val next = node.marks[rendered]
                    if (marks[next.type.name] == null) {
                        rendered++
                        continue
                    }
                    if (!next.eq(active[keep].first) || next.type.spec.spanning == false) break
                    keep++
                    rendered++
                }
                // Popped wrappers stay in the DOM; later content just goes to the parent left on
                // the stack.
                while (keep < active.size) active.removeAt(active.size - 1)
                while (rendered < node.marks.size) {
                    val add = node.marks[rendered++]
                    // A mark without a serializer adds no wrapper; its marked content goes into
                    // the current parent.
                    val markDom = serializeMark(add, node.isInline, owner) ?: continue
                    val parent = active.lastOrNull()?.second ?: target
                    parent.appendChild(markDom.first)
                    active.add(Pair(add, (markDom.second ?: markDom.first) as Element))
                }
            }
            // Each node goes inside the innermost open mark, or straight into target.
            val parent = active.lastOrNull()?.second ?: target
            parent.appendChild(serializeNodeInner(node, owner))
        }
        return target
    }

    fun serializeFragmentToHtml(fragment: Fragment, document: Document): String =
        serializeFragment(fragment, document, null).outerHtml()

    fun serializeNodeInner(node: Node, document: Document): com.fleeksoft.ksoup.nodes.Node {
        // Renders the node alone, without its marks; a type with no serializer throws.
        val toDOM = nodes[node.type.name] ?: throw IllegalArgumentException("No toDOM for node type ${node.type.name}")
        val (dom, contentDOM) = renderSpec(document, toDOM(node))
        if (contentDOM != null) {
            // Children go into the content hole, and a leaf spec with a hole throws.
            if (node.isLeaf) throw IllegalArgumentException("Content hole not allowed in a leaf node spec")
            serializeFragment(node.content, document, contentDOM)
        }
        return dom
    }

    /**
     * Serialises [node] with its marks around it.
     */
    fun serializeNode(node: Node, document: Document = doc()): com.fleeksoft.ksoup.nodes.Node {
        var dom = serializeNodeInner(node, document)
        // Goes from the last mark backward, each wrapping the result so far, so marks[0] ends up
        // outermost.
        for (i in node.marks.indices.reversed()) {
            val wrap = serializeMark(node.marks[i], node.isInline, document) ?: continue
            ((wrap.second ?: wrap.first) as Element).appendChild(dom)
            dom = wrap.first
        }
        return dom
    }

    fun serializeMark(mark: Mark, inline: Boolean, document: Document): Pair<com.fleeksoft.ksoup.nodes.Node, Element?>? {
        // Null when the mark type has no serializer, so callers just leave it out.
        val toDOM = marks[mark.type.name] ?: return null
        return renderSpec(document, toDOM(mark, inline))
    }

    companion object {
        /**
         * Cached in schema.cached under "domSerializer", so every call for one schema gives the
         * same instance.
         */
        fun fromSchema(schema: Schema): DOMSerializer =
            schema.cached.getOrPut("domSerializer") { DOMSerializer(nodesFromSchema(schema), marksFromSchema(schema)) } as DOMSerializer

        fun nodesFromSchema(schema: Schema): Map<String, (Node) -> DOMOutputSpec> {
            val result = LinkedHashMap<String, (Node) -> DOMOutputSpec>()
            for ((name, type) in schema.nodes) type.spec.toDOM?.let { result[name] = it }
            if (!result.containsKey("text")) result["text"] = { node -> DOMOutputSpec.TextNodeDOMOutputSpec(node.text ?: "") }
            return result
        }

        fun marksFromSchema(schema: Schema): Map<String, (Mark, Boolean) -> DOMOutputSpec> {
            val result = LinkedHashMap<String, (Mark, Boolean) -> DOMOutputSpec>()
            for ((name, type) in schema.marks) type.spec.toDOM?.let { result[name] = it }
            return result
        }

        /**
         * Builds the HTML for [spec]: the element (or text) and the element where content goes,
         * when the spec has a hole (0).
         */
        fun renderSpec(document: Document, spec: DOMOutputSpec): Pair<com.fleeksoft.ksoup.nodes.Node, Element?> = when (spec) {
            is DOMOutputSpec.TextNodeDOMOutputSpec -> Pair(DomText(spec.text), null)
            is DOMOutputSpec.ArrayDOMOutputSpec -> renderArray(document, spec.content)
        }

        private fun renderArray(document: Document, structure: List<Any?>): Pair<com.fleeksoft.ksoup.nodes.Node, Element?> {
            // The first item is the tag. An optional map next holds the attributes, and null
            // values are left out. The rest are children: 0 is the content hole, null is skipped,
            // specs and lists recurse, and strings become text.
            val tag = structure.firstOrNull() as? String ?: throw IllegalArgumentException("Invalid DOM output spec: $structure")
            val dom = document.createElement(tag)
            var contentDOM: Element? = null
            var start = 1
            val attrs = structure.getOrNull(1)
            if (attrs is Map<*, *>) {
                start = 2
                for ((name, value) in attrs) {
                    if (value != null) dom.attr(name.toString(), value.toString())
                }
            }
            for (i in start until structure.size) {
                when (val child = structure[i]) {
                    0 -> {
                        // The hole must be the only child after the attributes: ["p", 0] and ["p",
                        // {...}, 0] pass, but ["p", "x", 0] throws.
                        if (i < structure.size - 1 || i > start) throw IllegalArgumentException("Content hole must be the only child of its parent node")
                        contentDOM = dom
                    }
                    null -> {}
                    else -> {
                        val (inner, innerContent) = when (child) {
                            is DOMOutputSpec -> renderSpec(document, child)
                            is List<*> -> renderArray(document, child)
                            is String -> Pair(DomText(child), null)
                            else -> throw IllegalArgumentException("Invalid DOM output spec child: $child")
                        }
                        dom.appendChild(inner)
                        if (innerContent != null) {
                            // One hole at most in the whole tree; a second one from nested
                            // children throws.
                            if (contentDOM != null) throw IllegalArgumentException("Multiple content holes")
                            contentDOM = innerContent
                        }
                    }
                }
            }
            return Pair(dom, contentDOM)
        }
    }
}
