/*
 * Describes which nodes and marks a document may contain and builds them. Schema's init makes a
 * NodeType for each node spec and a MarkType for each mark spec, in spec order. It then fills
 * state that needs all types to exist: each node's parsed content match, its inline flag and
 * allowed mark set, and each mark's excluded marks. contentMatch and excluded are lateinit, so
 * they can be read only once init has run. Attribute specs are wrapped in Attribute objects, which
 * defaultAttrs, computeAttrs and checkAttrs use to fill defaults, reject missing values and check
 * value types. Nodes and marks are made through each type's creator when one is set, or as plain
 * Node and Mark otherwise.
 */
package com.atlassian.prosemirror.model

import kotlinx.serialization.json.JsonObject

/**
 * How a node or mark attribute is defined: its default, and how values are checked.
 */
interface AttributeSpec {
    /**
     * Read only when hasDefault is true; otherwise a missing value is an error.
     */
    val default: Any? get() = null

    /**
     * False when the attribute has no default and must be given when a node is created.
     */
    val hasDefault: Boolean get() = false

    /**
     * "|"-separated JSON type names ("string", "number", "boolean", "null", "object") the value must have.
     */
    val validateString: String? get() = null
    /**
     * Runs before the type-name check in Attribute.validate and rejects a value by throwing.
     */
    val validateFunction: ((Any?) -> Unit)? get() = null
}

interface NodeSpec {
    val content: String? get() = null
    val marks: String? get() = null
    val group: String? get() = null
    val inline: Boolean? get() = null
    val atom: Boolean? get() = null
    val attrs: Map<String, AttributeSpec>? get() = null
    val selectable: Boolean? get() = null
    val draggable: Boolean? get() = null
    val code: Boolean? get() = null
    val whitespace: PreserveWhitespace? get() = null
    val definingAsContext: Boolean? get() = null
    val definingForContent: Boolean? get() = null
    val defining: Boolean? get() = null
    val isolating: Boolean? get() = null
    val toDOM: ((Node) -> DOMOutputSpec)? get() = null
    val parseDOM: List<ParseRule>? get() = null
    val toDebugString: ((Node) -> String)? get() = null
    val leafText: ((Node) -> String)? get() = null
    /**
     * Whether a node of this type is selected as a whole when backspace reaches it from the node
     * after it.
     */
    val autoFocusable: Boolean? get() = null
}

interface MarkSpec {
    val attrs: Map<String, AttributeSpec>? get() = null
    val inclusive: Boolean? get() = null
    val excludes: String? get() = null
    val group: String? get() = null
    val spanning: Boolean? get() = null
    val toDOM: ((Mark, Boolean) -> DOMOutputSpec)? get() = null
    val parseDOM: List<ParseRule>? get() = null
}

/**
 * The node and mark specs of a schema, in order (order ranks marks and picks the default node of
 * a group). The first node is the top node unless [topNode] names another.
 */
open class SchemaSpec(
    val nodes: Map<String, NodeSpec>,
    val marks: Map<String, MarkSpec> = emptyMap(),
    val topNode: String? = null
)

/**
 * Builds nodes of one type; a schema's node types use it to make the node subclass of the type.
 */
interface NodeCreator<T : Node> {
    fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>): T
}

interface MarkCreator<T : Mark> {
    fun create(type: MarkType, attrs: Attrs): T
}

internal class Attribute(val name: String, val spec: AttributeSpec) {
    val hasDefault: Boolean get() = spec.hasDefault
    val default: Any? get() = spec.default
    /**
     * Null means no type-name check is made.
     */
    private val validTypes = spec.validateString?.split("|")

    fun validate(value: Any?, where: String) {
        spec.validateFunction?.invoke(value)
        if (validTypes != null) {
            // Lists, maps and any other non-primitive value all count as "object".
            val jsonType = when (value) {
                null -> "null"
                is String -> "string"
                is Number -> "number"
                is Boolean -> "boolean"
                else -> "object"
            }
            if (!validTypes.contains(jsonType)) {
                throw IllegalArgumentException("Expected value of type ${spec.validateString} for attribute $name on type $where, got $jsonType")
            }
        }
    }
}

/**
 * Gives null as soon as one attribute lacks a default, so only types whose attributes all have
 * defaults get a shared default map; no attributes gives an empty map.
 */
private fun defaultAttrs(attrs: Map<String, Attribute>): Attrs? {
    val defaults = LinkedHashMap<String, Any?>()
    for ((name, attr) in attrs) {
        if (!attr.hasDefault) return null
        defaults[name] = attr.default
    }
    return defaults
}

private fun computeAttrs(attrs: Map<String, Attribute>, value: Attrs?, where: String): Attrs {
    val built = LinkedHashMap<String, Any?>()
    for ((name, attr) in attrs) {
        // Membership is tested with containsKey, so a key mapped to null counts as given and
        // stores null. Keys with no declared attribute are not copied into the result.
        val given = value?.takeIf { it.containsKey(name) }
        built[name] = when {
            given != null -> given[name]
            attr.hasDefault -> attr.default
            else -> throw IllegalArgumentException("No value supplied for attribute $name on $where")
        }
    }
    return built
}

/**
 * Unknown keys are rejected first; then every declared attribute is validated, a missing one as
 * null.
 */
private fun checkAttrs(attrs: Map<String, Attribute>, values: Attrs, type: String, name: String) {
    for (key in values.keys) {
        if (!attrs.containsKey(key)) throw IllegalArgumentException("Unsupported attribute $key for $type of type $name")
    }
    for ((key, attr) in attrs) attr.validate(values[key], name)
}

/**
 * LinkedHashMap keeps the spec's attribute order in every map built from these.
 */
private fun initAttrs(name: String, attrs: Map<String, AttributeSpec>?): Map<String, Attribute> =
    attrs?.mapValuesTo(LinkedHashMap()) { (attrName, spec) -> Attribute(attrName, spec) } ?: emptyMap()

class NodeType internal constructor(val name: String, val schema: Schema, val spec: NodeSpec) {
    // Splits on single spaces and drops the empty pieces that repeated spaces leave.
    val groups: List<String> = spec.group?.split(" ")?.filter { it.isNotEmpty() } ?: emptyList()
    internal val attrSpecs: Map<String, Attribute> = initAttrs(name, spec.attrs)

    /**
     * The attribute specs of this type, by name.
     */
    val attrs: Map<String, AttributeSpec> get() = attrSpecs.mapValues { it.value.spec }
    // Non-null only when every attribute has a default; computeAttrs hands out this same map when
    // no attrs are given.
    val defaultAttrs: Attrs? = defaultAttrs(attrSpecs)
    lateinit var contentMatch: ContentMatch
        internal set
    // Null allows every mark and an empty list allows none.
    var markSet: List<MarkType>? = null
        internal set
    var inlineContent: Boolean = false
        internal set
    val isBlock: Boolean = !(spec.inline == true || name == "text")
    val isText: Boolean = name == "text"

    /**
     * Builds the nodes of this type; null makes plain [Node]s.
     */
    var creator: NodeCreator<*>? = null

    val isInline: Boolean get() = !isBlock
    val isTextblock: Boolean get() = isBlock && inlineContent
    // A leaf is a type whose content match is the shared ContentMatch.empty object, compared by
    // identity.
    val isLeaf: Boolean get() = contentMatch === ContentMatch.empty
    val isAtom: Boolean get() = isLeaf || spec.atom == true
    val whitespace: PreserveWhitespace
        get() = spec.whitespace ?: if (spec.code == true) PreserveWhitespace.FULL else PreserveWhitespace.NO

    fun hasRequiredAttrs(): Boolean = attrSpecs.values.any { !it.hasDefault }

    fun compatibleContent(other: NodeType): Boolean = this == other || contentMatch.compatible(other.contentMatch)

    // With no attrs and complete defaults the shared default map is returned without a new build.
    fun computeAttrs(attrs: Attrs?): Attrs =
        if (attrs == null && defaultAttrs != null) defaultAttrs else computeAttrs(attrSpecs, attrs, "node $name")

    /**
     * A node of this type; content is not checked.
     */
    fun create(attrs: Attrs? = null, content: Fragment? = null, marks: List<Mark>? = null): Node =
        create(attrs, content, marks, checked = false)

    fun create(attrs: Attrs?, content: Node, marks: List<Mark>? = null): Node =
        create(attrs, Fragment.from(content), marks)

    fun create(attrs: Attrs?, content: List<Node>, marks: List<Mark>? = null): Node =
        create(attrs, Fragment.from(content), marks)

    internal fun create(attrs: Attrs?, content: Fragment?, marks: List<Mark>?, checked: Boolean): Node {
        // Text nodes carry a string instead of a fragment and are built by Schema.text.
        if (isText) throw IllegalStateException("NodeType.create can't construct text nodes")
        val computed = computeAttrs(attrs)
        val markList = Mark.setFrom(marks)
        val fragment = Fragment.from(content)
        if (checked) checkContent(fragment)
        return creator?.create(this, computed, fragment, markList) ?: Node(this, computed, fragment, markList)
    }

    /**
     * Like [create], but throws when the content is not valid for this type.
     */
    fun createChecked(attrs: Attrs? = null, content: Fragment? = null, marks: List<Mark>? = null): Node =
        create(attrs, content, marks, checked = true)

    fun createChecked(attrs: Attrs?, content: Node, marks: List<Mark>? = null): Node =
        createChecked(attrs, Fragment.from(content), marks)

    fun createChecked(attrs: Attrs?, content: List<Node>, marks: List<Mark>? = null): Node =
        createChecked(attrs, Fragment.from(content), marks)

    /**
     * Like [create], but adds the nodes needed around [content] to make it valid; null when it
     * can't be made valid.
     */
    fun createAndFill(attrs: Attrs? = null, content: Fragment? = null, marks: List<Mark>? = null): Node? {
        val computed = computeAttrs(attrs)
        var frag = Fragment.from(content)
        if (frag.size != 0) {
            // fillBefore gives the nodes needed in front of the content for it to match from the
            // start; null means no such nodes exist.
            val before = contentMatch.fillBefore(frag) ?: return null
            frag = before.append(frag)
        }
        val matched = contentMatch.matchFragment(frag)
        // The second fill, with true as its second argument, adds nodes after the content so the
        // match reaches a valid end. Content that does not match, or cannot be closed, gives null.
        val after = matched?.fillBefore(Fragment.empty, true) ?: return null
        return create(computed, frag.append(after), marks, checked = false)
    }

    fun createAndFill(attrs: Attrs?, content: Node, marks: List<Mark>? = null): Node? =
        createAndFill(attrs, Fragment.from(content), marks)

    fun createAndFill(attrs: Attrs?, content: List<Node>, marks: List<Mark>? = null): Node? =
        createAndFill(attrs, Fragment.from(content), marks)

    fun validContent(content: Fragment): Boolean {
        val result = contentMatch.matchFragment(content)
        if (result == null || !result.validEnd) return false
        // Matching checks only the node types, so each child's marks are checked against markSet
        // separately.
        for (i in 0 until content.childCount) if (!allowsMarks(content.child(i).marks)) return false
        return true
    }

    fun checkContent(content: Fragment) {
        if (!validContent(content)) {
            // The message shows at most the first 50 characters of the content's string form.
            throw IllegalArgumentException("Invalid content for node $name: ${content.toString().take(50)}")
        }
    }

    fun checkAttrs(attrs: Attrs) = checkAttrs(attrSpecs, attrs, "node", name)

    fun allowsMarkType(markType: MarkType): Boolean = markSet == null || markSet!!.contains(markType)

    fun allowsMarks(marks: List<Mark>): Boolean = markSet == null || marks.all { allowsMarkType(it.type) }

    // Gives back the same list when every mark is allowed. The copy starts at the first disallowed
    // mark and holds the marks before it, so [a, b, c] with b disallowed gives [a, c]; if none
    // remain, Mark.none.
    fun allowedMarks(marks: List<Mark>): List<Mark> {
        if (markSet == null) return marks
        var copy: MutableList<Mark>? = null
        for (i in marks.indices) {
            if (!allowsMarkType(marks[i].type)) {
                if (copy == null) copy = marks.subList(0, i).toMutableList()
            } else copy?.add(marks[i])
        }
        return when {
            copy == null -> marks
            copy.isNotEmpty() -> copy
            else -> Mark.none
        }
    }

    override fun toString(): String = "NodeType($name)"
}

class MarkType internal constructor(val name: String, val rank: Int, val schema: Schema, val spec: MarkSpec) {
    internal val attrSpecs: Map<String, Attribute> = initAttrs(name, spec.attrs)
    val attrs: Map<String, AttributeSpec> get() = attrSpecs.mapValues { it.value.spec }
    lateinit var excluded: List<MarkType>
        internal set

    var creator: MarkCreator<*>? = null

    /**
     * One mark with all default attributes is built on first use and then shared; it stays null
     * when an attribute has no default. The creator set at that first use is the one applied.
     */
    private val instance: Mark? by lazy {
        defaultAttrs(attrSpecs)?.let { makeMark(it) }
    }

    private fun makeMark(attrs: Attrs): Mark = creator?.create(this, attrs) ?: Mark(this, attrs)

    fun create(attrs: Attrs? = null): Mark {
        if (attrs == null && instance != null) return instance!!
        return makeMark(computeAttrs(attrSpecs, attrs, "mark $name"))
    }

    /**
     * Drops every mark of this type from the set.
     */
    fun removeFromSet(set: List<Mark>): List<Mark> = set.filter { it.type != this }

    fun isInSet(set: List<Mark>): Mark? = set.firstOrNull { it.type == this }

    fun checkAttrs(attrs: Attrs) = checkAttrs(attrSpecs, attrs, "mark", name)

    /**
     * excluded is filled by Schema init and, when the spec leaves excludes unset, holds this type
     * itself.
     */
    fun excludes(other: MarkType): Boolean = excluded.contains(other)

    override fun toString(): String = "MarkType($name)"
}

/**
 * The node and mark types a document may hold, built from a [SchemaSpec].
 */
class Schema(val spec: SchemaSpec) {
    val nodes: Map<String, NodeType>
    val marks: Map<String, MarkType>
    val topNodeType: NodeType

    /**
     * Free storage for code that computes something once per schema.
     */
    val cached: MutableMap<String, Any?> = mutableMapOf()

    init {
        val nodeTypes = LinkedHashMap<String, NodeType>()
        spec.nodes.forEach { (name, nodeSpec) -> nodeTypes[name] = NodeType(name, this, nodeSpec) }
        // The top type is the named topNode, else the first node spec; "doc" is the fallback only
        // when there are no node specs, and the check below then fails.
        val topType = spec.topNode ?: spec.nodes.keys.firstOrNull() ?: "doc"
        if (!nodeTypes.containsKey(topType)) throw IllegalArgumentException("Schema is missing its top node type ('$topType')")
        if (!nodeTypes.containsKey("text")) throw IllegalArgumentException("Every schema needs a 'text' type")
        if (nodeTypes["text"]!!.attrSpecs.isNotEmpty()) throw IllegalArgumentException("The text node type should not have attributes")
        nodes = nodeTypes
        // Ranks follow mark spec order from 0 and order mark sets.
        var rank = 0
        marks = LinkedHashMap<String, MarkType>().also { map ->
            spec.marks.forEach { (name, markSpec) -> map[name] = MarkType(name, rank++, this, markSpec) }
        }
        // Content matches are cached by expression, so types with the same content expression
        // share one ContentMatch object; a missing expression counts as "".
        val contentExprCache = mutableMapOf<String, ContentMatch>()
        for ((name, type) in nodes) {
            if (marks.containsKey(name)) throw IllegalArgumentException("$name can not be both a node and a mark")
            val contentExpr = type.spec.content ?: ""
            val markExpr = type.spec.marks
            // Parsing gets the full node map, so an expression may name any node type or group.
            type.contentMatch = contentExprCache.getOrPut(contentExpr) { ContentMatch.parse(contentExpr, nodes) }
            type.inlineContent = type.contentMatch.inlineContent
            // "_" allows every mark, and any other given expression lists mark names or groups.
            // With no expression, types without inline content allow none and inline-content types
            // allow all.
            type.markSet = when {
                markExpr == "_" -> null
                markExpr != null -> gatherMarks(markExpr.split(" "))
                markExpr == "" || !type.inlineContent -> emptyList()
                else -> null
            }
        }
        for ((_, type) in marks) {
            val excl = type.spec.excludes
            // An unset excludes makes a mark exclude only itself, "" makes it exclude nothing, and
            // otherwise the listed names or groups are gathered.
            type.excluded = if (excl == null) listOf(type) else if (excl == "") emptyList() else gatherMarks(excl.split(" "))
        }
        topNodeType = nodes[topType]!!
    }

    private fun gatherMarks(names: List<String>): List<MarkType> {
        val found = mutableListOf<MarkType>()
        for (name in names) {
            if (name.isEmpty()) continue
            val mark = marks[name]
            if (mark != null) {
                found.add(mark)
            } else {
                for ((_, m) in marks) {
                    // A name that is not a mark either is "_", which adds every mark, or names a
                    // group, which adds each mark whose space-separated group list contains it.
                    if (name == "_" || m.spec.group?.split(" ")?.contains(name) == true) found.add(m)
                }
                // a name this schema has no mark for is left out: node specs name the marks that
                // only some schemas register
            }
        }
        return found
    }

    fun node(type: String, attrs: Attrs? = null, content: Fragment? = null, marks: List<Mark>? = null): Node =
        node(nodeType(type), attrs, content, marks)

    fun node(type: NodeType, attrs: Attrs? = null, content: Fragment? = null, marks: List<Mark>? = null): Node {
        // A type made by another Schema object is rejected.
        if (type.schema != this) throw IllegalArgumentException("Node type from different schema used (${type.name})")
        // Unlike NodeType.create, this goes through createChecked, so invalid content throws.
        return type.createChecked(attrs, content, marks)
    }

    fun node(type: String, attrs: Attrs? = null, content: List<Node>, marks: List<Mark>? = null): Node =
        node(type, attrs, Fragment.from(content), marks)

    fun node(type: NodeType, attrs: Attrs? = null, content: List<Node>, marks: List<Mark>? = null): Node =
        node(type, attrs, Fragment.from(content), marks)

    fun text(text: String, marks: List<Mark>? = null): TextNode {
        val type = nodes["text"]!!
        // The text type has no attributes, so its default map is empty.
        return TextNode(type, type.defaultAttrs ?: emptyMap(), text, Mark.setFrom(marks))
    }

    fun mark(type: String, attrs: Attrs? = null): Mark = markType(type).create(attrs)

    fun mark(type: MarkType, attrs: Attrs? = null): Mark = type.create(attrs)

    fun nodeFromJSON(json: JsonObject?, withId: Boolean = false): Node = Node.fromJSON(this, json, withId)

    fun markFromJSON(json: JsonObject?): Mark = Mark.fromJSON(this, json)

    fun nodeType(name: String): NodeType = nodes[name] ?: throw IllegalArgumentException("Unknown node type: $name")

    fun markType(name: String): MarkType = marks[name] ?: throw IllegalArgumentException("Unknown mark type: $name")
}
