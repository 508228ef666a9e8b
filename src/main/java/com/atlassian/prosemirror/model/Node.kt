package com.atlassian.prosemirror.model

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlin.math.max
import kotlin.math.min

/**
 * A node's type and attributes, without content: what wrapping and splitting need to know about a
 * node to be created.
 */
open class NodeBase(val type: NodeType, open val attrs: Attrs? = null)

/**
 * A node of a document tree. Nodes are persistent: every change makes a new node, with a new
 * [nodeId]; only JSON read with ids ([fromJSON]) gives a node an id it had before.
 */
open class Node(
    type: NodeType,
    attrs: Attrs,
    content: Fragment?,
    marks: List<Mark> = Mark.none
) : NodeBase(type, attrs) {
    val content: Fragment = content ?: Fragment.empty
    val marks: List<Mark> = marks

    override val attrs: Attrs get() = super.attrs!!

    var nodeId: NodeId = NodeId.next()
        internal set

    /**
     * JSON fields of the source that are not part of the node model (read by [fromJSON]).
     */
    var unknownFields: Map<String, JsonElement>? = null
        internal set

    open val text: String? get() = null

    open val nodeSize: Int get() = if (isLeaf) 1 else 2 + content.size

    val childCount: Int get() = content.childCount

    fun child(index: Int): Node = content.child(index)

    fun maybeChild(index: Int): Node? = content.maybeChild(index)

    fun forEach(f: (node: Node, offset: Int, index: Int) -> Unit) = content.forEach(f)

    /**
     * Calls [f] for each descendant overlapping [from]..[to]; [f] returning false skips the node's
     * children, and [breakCondition] or [stopPredicate] returning true ends the walk.
     */
    fun nodesBetween(
        from: Int,
        to: Int,
        f: (node: Node, pos: Int, parent: Node?, index: Int) -> Boolean,
        startPos: Int = 0,
        breakCondition: (() -> Boolean)? = null,
        stopPredicate: (() -> Boolean)? = null
    ) {
        val stop = if (breakCondition != null && stopPredicate != null) {
            { breakCondition() || stopPredicate() }
        } else breakCondition ?: stopPredicate
        content.nodesBetween(from, to, f, startPos, this, stop)
    }

    /**
     * Whether this node holds no content at all, like a document with nothing in it.
     */
    val isEmptyTop: Boolean get() = content.size == 0

    /**
     * Whether this node shows nothing by itself: blank text, or a node whose content decides.
     * Leaf nodes other than text are not blank.
     */
    open val isBlank: Boolean get() = when {
        isText -> text!!.isBlank()
        isLeaf -> false
        else -> true
    }

    /**
     * Whether the editor's toolbar has actions for this node; node types that have any say so.
     */
    open fun hasToolbarItems(): Boolean = false

    /**
     * The index in this node's text of [offset], a position counted from the node's start (for a
     * non-text node 0 is before it and 1 its first content position); -1 marks a position before
     * or after the node's content, read by callers as an open start or end.
     */
    fun toCharInd(offset: Int): Int = when {
        isText -> offset
        offset <= 0 || offset >= nodeSize -> -1
        else -> offset - 1
    }

    /**
     * [nodesBetween] with [f] last, so it can be passed as a trailing lambda.
     */
    fun nodesBetween(from: Int, to: Int, f: (node: Node, pos: Int, parent: Node?, index: Int) -> Boolean) =
        nodesBetween(from, to, f, 0, null, null)

    fun descendants(f: (node: Node, pos: Int, parent: Node?, index: Int) -> Boolean) = nodesBetween(0, content.size, f)

    /**
     * Whether a node with the id of [node] stands anywhere below this node; false for null.
     */
    fun deepContains(node: Node?): Boolean {
        if (node == null) return false
        var found = false
        descendants { child, _, _, _ ->
            if (child.nodeId == node.nodeId) found = true
            !found
        }
        return found
    }

    open val textContent: String
        get() = if (isLeaf && type.spec.leafText != null) type.spec.leafText!!.invoke(this) else textBetween(0, content.size, "")

    open fun textBetween(from: Int, to: Int, blockSeparator: String? = null, leafText: String? = null): String =
        content.textBetween(from, to, blockSeparator, leafText)

    fun textBetween(from: Int, to: Int, blockSeparator: String?, leafText: (Node) -> String?): String =
        content.textBetween(from, to, blockSeparator, leafText)

    val firstChild: Node? get() = content.firstChild
    val lastChild: Node? get() = content.lastChild

    fun eq(other: Node): Boolean = this === other || (sameMarkup(other) && content.eq(other.content) && text == other.text)

    fun sameMarkup(other: Node): Boolean = hasMarkup(other.type, other.attrs, other.marks)

    fun hasMarkup(type: NodeType, attrs: Attrs? = null, marks: List<Mark>? = null): Boolean =
        this.type == type &&
            compareDeep(this.attrs, attrs ?: type.defaultAttrs ?: emptyMap<String, Any?>()) &&
            Mark.sameSet(this.marks, marks ?: Mark.none)

    /**
     * A copy of this node (same type, attributes and marks) holding [content].
     */
    open fun copy(fragment: Fragment? = null): Node {
        if (fragment == this.content) return this
        return keepFields(type.create(attrs, fragment, marks, checked = false))
    }

    /**
     * A copy of this node with the marks [mark].
     */
    open fun mark(mark: List<Mark>): Node =
        if (mark == this.marks) this else keepFields(type.create(attrs, content, mark, checked = false))

    internal fun <T : Node> keepFields(node: T): T {
        node.unknownFields = unknownFields
        return node
    }

    open fun cut(from: Int, to: Int = Int.MAX_VALUE): Node {
        val end = min(to, content.size)
        if (from == 0 && end == content.size) return this
        return copy(content.cut(from, end))
    }

    fun slice(from: Int, to: Int = content.size, includeParents: Boolean = false): Slice {
        if (from == to) return Slice.empty
        val start = resolve(from)
        val end = resolve(to)
        val depth = if (includeParents) 0 else start.sharedDepth(to)
        val startIndex = start.start(depth)
        val node = start.node(depth)
        val content = node.content.cut(start.pos - startIndex, end.pos - startIndex)
        return Slice(content, start.depth - depth, end.depth - depth)
    }

    fun replace(from: Int, to: Int, slice: Slice): Node = replace(resolve(from), resolve(to), slice)

    fun nodeAt(pos: Int): Node? {
        var node: Node = this
        var p = pos
        while (true) {
            val (index, offset) = node.content.findIndex(p)
            val child = node.maybeChild(index) ?: return null
            if (offset == p || child.isText) return child
            node = child
            p -= offset + 1
        }
    }

    data class ChildInfo(val node: Node?, val index: Int, val offset: Int)

    fun childAfter(pos: Int): ChildInfo {
        val (index, offset) = content.findIndex(pos)
        return ChildInfo(content.maybeChild(index), index, offset)
    }

    fun childBefore(pos: Int): ChildInfo {
        if (pos == 0) return ChildInfo(null, 0, 0)
        val (index, offset) = content.findIndex(pos)
        if (offset < pos) return ChildInfo(content.child(index), index, offset)
        val node = content.child(index - 1)
        return ChildInfo(node, index - 1, offset - node.nodeSize)
    }

    fun resolve(pos: Int): ResolvedPos = ResolvedPos.resolveCached(this, pos)

    fun resolveOrNull(pos: Int): ResolvedPos? = if (pos < 0 || pos > content.size) null else resolve(pos)

    fun resolveOrNull(pos: Node, offset: Int = 0): ResolvedPos? = resolve(pos, offset)

    fun resolveNoCache(pos: Int): ResolvedPos = ResolvedPos.resolve(this, pos)

    /**
     * Finds node [pos] (by identity, else by id) in this document and resolves the position just
     * before it.
     */
    fun resolve(pos: Node): ResolvedPos? = positionOf(pos)?.let { resolveOrNull(it) }

    /**
     * Finds node [pos] (by identity, else by id) in this document and resolves the position just
     * before it (inline and leaf nodes) or at the start of its content, moved by [offset].
     */
    fun resolve(pos: Node, offset: Int): ResolvedPos? {
        val start = positionOf(pos) ?: return null
        val inside = if (pos.isInline || pos.isLeaf) 0 else 1
        return resolveOrNull(start + inside + offset)
    }

    /**
     * Position of [node] in this node's content, or null when it is not a descendant.
     */
    fun positionOf(node: Node): Int? {
        var found: Int? = null
        var byId: Int? = null
        descendants { child, pos, _, _ ->
            if (found != null) return@descendants false
            if (child === node) found = pos
            else if (byId == null && child.nodeId == node.nodeId) byId = pos
            found == null
        }
        return found ?: byId
    }

    fun rangeHasMark(from: Int, to: Int, type: Any): Boolean {
        var found = false
        if (to > from) nodesBetween(from, to, { node, _, _, _ ->
            if (type is MarkType && type.isInSet(node.marks) != null) found = true
            if (type is Mark && type.isInSet(node.marks)) found = true
            !found
        })
        return found
    }

    val isBlock: Boolean get() = type.isBlock
    val isTextblock: Boolean get() = type.isTextblock
    val inlineContent: Boolean get() = type.inlineContent
    val isInline: Boolean get() = type.isInline
    val isText: Boolean get() = type.isText
    val isLeaf: Boolean get() = type.isLeaf
    val isAtom: Boolean get() = type.isAtom

    /**
     * The attribute's value on this node, or null when the node does not carry it.
     */
    fun computeAttr(name: String): Any? = attrs[name]

    @Suppress("UNCHECKED_CAST")
    fun <T> attr(name: String): T = attrs[name] as T

    inline fun <reified T> attrOrNull(name: String): T? = attrs[name] as? T

    /**
     * The default the node type gives the attribute, or null.
     */
    fun defaultAttr(name: String): Any? = type.attrs[name]?.default

    override fun toString(): String {
        type.spec.toDebugString?.let { return it(this) }
        var name = type.name
        if (content.size != 0) name += "(" + content.toStringInner() + ")"
        return wrapMarks(marks, name)
    }

    fun contentMatchAt(index: Int): ContentMatch =
        type.contentMatch.matchFragment(content, 0, index) ?: throw IllegalStateException("Called contentMatchAt on a node with invalid content")

    fun canReplace(from: Int, to: Int, replacement: Fragment = Fragment.empty, start: Int = 0, end: Int = replacement.childCount): Boolean {
        val one = contentMatchAt(from).matchFragment(replacement, start, end)
        val two = one?.matchFragment(content, to)
        if (two == null || !two.validEnd) return false
        for (i in start until end) if (!type.allowsMarks(replacement.child(i).marks)) return false
        return true
    }

    fun canReplaceWith(from: Int, to: Int, type: NodeType, marks: List<Mark>? = null): Boolean {
        if (marks != null && !this.type.allowsMarks(marks)) return false
        val start = contentMatchAt(from).matchType(type) ?: return false
        val end = start.matchFragment(content, to) ?: return false
        return end.validEnd
    }

    fun canAppend(other: Node): Boolean =
        if (other.content.size != 0) canReplace(childCount, childCount, other.content)
        else type.compatibleContent(other.type)

    /**
     * Throws when this node's content is not valid for its type.
     */
    fun check() {
        type.checkContent(content)
        type.checkAttrs(attrs)
        var copy = Mark.none
        for (mark in marks) {
            mark.type.checkAttrs(mark.attrs)
            copy = mark.addToSet(copy)
        }
        if (!Mark.sameSet(copy, marks)) throw IllegalArgumentException("Invalid collection of marks for node ${type.name}: $marks")
        content.forEach { node, _, _ -> node.check() }
    }

    /**
     * Writes this node's JSON fields into [builder] (used by [toJson] with its id flag).
     */
    open fun toJson(builder: JsonObjectBuilder): JsonObjectBuilder {
        builder.put("type", JsonPrimitive(type.name))
        if (attrs.isNotEmpty()) builder.put("attrs", attrsToJson(attrs))
        content.toJSON(currentWithId)?.let { builder.put("content", it) }
        if (marks.isNotEmpty()) builder.put("marks", JsonArray(marks.map { it.toJSON() }))
        text?.let { builder.put("text", JsonPrimitive(it)) }
        unknownFields?.forEach { (key, value) -> if (!knownKeys.contains(key)) builder.put(key, value) }
        return builder
    }

    private var currentWithId = false

    open fun toJson(builder: JsonObjectBuilder, withId: Boolean): JsonObjectBuilder {
        currentWithId = withId
        toJson(builder)
        currentWithId = false
        if (withId) builder.put(ID_KEY, JsonPrimitive(nodeId.value))
        return builder
    }

    fun toJSON(withId: Boolean = false): JsonObject = buildJsonObject { toJson(this, withId) }

    fun toJSONWithId(): JsonObject = toJSON(true)

    companion object {
        private const val ID_KEY = "nodeId"
        private val knownKeys = setOf("type", "attrs", "content", "marks", "text", ID_KEY)

        /**
         * Builds a node from its JSON form; with [withId], node ids written by [toJSON] are kept.
         */
        fun fromJSON(schema: Schema, json: JsonObject?, withId: Boolean = false): Node {
            if (json == null) throw IllegalArgumentException("Invalid input for Node.fromJSON")
            val marks = (json["marks"] as? JsonArray)?.map { schema.markFromJSON(it as? JsonObject) }
            val typeName = json["type"]?.jsonPrimitive?.contentOrNull
            val node = if (typeName == "text") {
                val text = json["text"]?.jsonPrimitive?.contentOrNull ?: throw IllegalArgumentException("Invalid text node in JSON")
                schema.text(text, marks)
            } else {
                val type = schema.nodeType(typeName ?: throw IllegalArgumentException("Node without type in JSON"))
                val content = Fragment.fromJSON(schema, json["content"] as? JsonArray, withId)
                type.create(attrsFromJson(json["attrs"]), content, marks ?: Mark.none, checked = false)
            }
            node.unknownFields = json.filterKeys { !knownKeys.contains(it) }.takeIf { it.isNotEmpty() }
            if (withId) (json[ID_KEY] as? JsonPrimitive)?.contentOrNull?.let { node.nodeId = NodeId(it) }
            return node
        }
    }
}

/**
 * A node whose type the schema does not know; it keeps the name it had in its source.
 */
interface UnsupportedNode {
    val originalNodeName: String?
}

/**
 * A node holding text. Its size is the text's length.
 */
open class TextNode(type: NodeType, attrs: Attrs, text: String, marks: List<Mark> = Mark.none) :
    Node(type, attrs, null, marks) {

    override val text: String = text.also {
        if (it.isEmpty()) throw IllegalArgumentException("Empty text nodes are not allowed")
    }

    override fun toString(): String {
        type.spec.toDebugString?.let { return it(this) }
        return wrapMarks(marks, "\"$text\"")
    }

    override val textContent: String get() = text

    override fun textBetween(from: Int, to: Int, blockSeparator: String?, leafText: String?): String = text.substring(from, to)

    override val nodeSize: Int get() = text.length

    override fun mark(mark: List<Mark>): TextNode =
        if (mark == this.marks) this else keepFields(TextNode(type, attrs, text, mark))

    fun withText(text: String): TextNode =
        if (text == this.text) this else keepFields(TextNode(type, attrs, text, marks))

    override fun cut(from: Int, to: Int): Node {
        val end = min(to, text.length)
        if (from == 0 && end == text.length) return this
        return withText(text.substring(max(0, from), end))
    }

    override fun copy(fragment: Fragment?): Node = this
}

/**
 * The text form of [str] inside its marks, for debugging output.
 */
fun wrapMarks(marks: List<Mark>, str: String): String {
    var result = str
    for (i in marks.indices.reversed()) result = marks[i].type.name + "(" + result + ")"
    return result
}
