/*
 * An immutable list of a node's children, with the total size in document positions cached. Each
 * child covers its nodeSize; going into a non-text child costs one position for its opening token,
 * hence the pos + 1 offsets. Traversal (nodesBetween, textBetween), building methods (append, cut,
 * replaceChild) and diffing all work in these positions. Each change returns a new fragment, and
 * append and fromArray merge neighbouring text nodes with the same markup.
 */
package com.atlassian.prosemirror.model

import com.atlassian.prosemirror.util.log
import com.atlassian.prosemirror.util.safeMode
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlin.math.max
import kotlin.math.min

/**
 * A node's collection of child nodes. Persistent: every change makes a new fragment.
 */
class Fragment internal constructor(val content: List<Node>, size: Int? = null) : Iterable<Node> {
    /**
     * A size given by a caller is taken as the sum of the children's nodeSize without a check.
     */
    val size: Int = size ?: content.sumOf { it.nodeSize }

    /**
     * Calls [f] for every descendant node between [from] and [to]; children of a node are visited
     * only when [f] returns true for it.
     */
    fun nodesBetween(
        from: Int,
        to: Int,
        f: (node: Node, start: Int, parent: Node?, index: Int) -> Boolean,
        nodeStart: Int = 0,
        parent: Node? = null,
        breakCondition: (() -> Boolean)? = null
    ) {
        // A child is visited when it ends after from, so one ending exactly at from is skipped.
        // The walk stops at the first child that starts at or after to. breakCondition is checked
        // before each child. Inner ranges are shifted past the opening token and clamped to the
        // child's content.
        var i = 0
        var pos = 0
        while (pos < to) {
            if (breakCondition != null && breakCondition()) return
            val child = content[i]
            val end = pos + child.nodeSize
            if (end > from && f(child, nodeStart + pos, parent, i) && child.content.size != 0) {
                val start = pos + 1
                child.nodesBetween(max(0, from - start), min(child.content.size, to - start), f, nodeStart + start, breakCondition)
            }
            pos = end
            i++
        }
    }

    fun descendants(f: (node: Node, pos: Int, parent: Node?, index: Int) -> Boolean) {
        nodesBetween(0, size, f)
    }

    fun textBetween(from: Int, to: Int, blockSeparator: String? = null, leafText: String? = null): String =
        textBetween(from, to, blockSeparator) { leafText ?: "" }

    /**
     * Text nodes add the part inside the range, other non-leaf nodes add nothing themselves, and
     * leaves use their spec's leafText, otherwise the callback. The separator goes before each
     * textblock or non-empty block leaf except the first, so paragraphs "ab" and "cd" with "\n"
     * give "ab\ncd".
     */
    fun textBetween(from: Int, to: Int, blockSeparator: String?, leafText: (Node) -> String?): String {
        val text = StringBuilder()
        var first = true
        nodesBetween(from, to, { node, pos, _, _ ->
            val nodeText = when {
                // For text "hello" at pos 2 with from 4 and to 6 this is substring(2, 4), "ll".
                node.isText -> node.text!!.substring(max(from, pos) - pos, min(node.text!!.length, to - pos))
                !node.isLeaf -> ""
                node.type.spec.leafText != null -> node.type.spec.leafText!!.invoke(node)
                else -> leafText(node) ?: ""
            }
            if (node.isBlock && (node.isLeaf && nodeText.isNotEmpty() || node.isTextblock) && blockSeparator != null) {
                if (first) first = false else text.append(blockSeparator)
            }
            text.append(nodeText)
            true
        }, 0)
        return text.toString()
    }

    fun append(other: Fragment): Fragment {
        // Appending an empty fragment, or appending to one, returns the other fragment unchanged.
        if (other.size == 0) return this
        if (this.size == 0) return other
        val last = lastChild!!
        val first = other.firstChild!!
        val content = this.content.toMutableList()
        var i = 0
        // The last text node of this fragment and the first of [other] are joined when their
        // markup matches, and copying starts after the joined node.
        if (last.isText && last.sameMarkup(first)) {
            content[content.size - 1] = (last as TextNode).withText(last.text + first.text)
            i = 1
        }
        while (i < other.content.size) content.add(other.content[i++])
        return Fragment(content, this.size + other.size)
    }

    /**
     * Partial children are cut too: text by character offsets, other nodes by content offsets past
     * their opening token, hence the extra -1. A child at 0 of size 6 cut by (2, 10) becomes
     * child.cut(1, min(contentSize, 9)).
     */
    fun cut(from: Int, to: Int = this.size): Fragment {
        if (from == 0 && to == this.size) return this
        val result = mutableListOf<Node>()
        var size = 0
        if (to > from) {
            var i = 0
            var pos = 0
            while (pos < to) {
                var child = content[i]
                val end = pos + child.nodeSize
                if (end > from) {
                    if (pos < from || end > to) {
                        child = if (child.isText) {
                            child.cut(max(0, from - pos), min(child.text!!.length, to - pos))
                        } else {
                            child.cut(max(0, from - pos - 1), min(child.content.size, to - pos - 1))
                        }
                    }
                    result.add(child)
                    size += child.nodeSize
                }
                pos = end
                i++
            }
        }
        return Fragment(result, size)
    }

    /**
     * Uses child indices, not positions, and copies the sublist.
     */
    fun cutByIndex(from: Int, to: Int): Fragment {
        if (from == to) return empty
        if (from == 0 && to == content.size) return this
        return Fragment(content.subList(from, to).toList())
    }

    /**
     * Giving the same node object returns this fragment; otherwise the size changes by the
     * difference between the two nodes.
     */
    fun replaceChild(index: Int, node: Node): Fragment {
        val current = content[index]
        if (current === node) return this
        val copy = content.toMutableList()
        val size = this.size + node.nodeSize - current.nodeSize
        copy[index] = node
        return Fragment(copy, size)
    }

    fun addToStart(node: Node): Fragment = Fragment(listOf(node) + content, size + node.nodeSize)

    fun addToEnd(node: Node): Fragment = Fragment(content + node, size + node.nodeSize)

    /**
     * Equal when both have as many children and each pair is eq.
     */
    fun eq(other: Fragment): Boolean {
        if (content.size != other.content.size) return false
        for (i in content.indices) if (!content[i].eq(other.content[i])) return false
        return true
    }

    override fun iterator(): Iterator<Node> = content.iterator()

    val firstChild: Node? get() = content.firstOrNull()
    val lastChild: Node? get() = content.lastOrNull()
    val childCount: Int get() = content.size

    fun child(index: Int): Node = content.getOrNull(index) ?: throw IndexOutOfBoundsException("Index $index out of range for $this")

    fun maybeChild(index: Int): Node? = content.getOrNull(index)

    /**
     * offset is each child's start position within the fragment.
     */
    fun forEach(f: (node: Node, offset: Int, index: Int) -> Unit) {
        var p = 0
        for (i in content.indices) {
            val child = content[i]
            f(child, p, i)
            p += child.nodeSize
        }
    }

    /**
     * The first position at which this fragment and [other] differ, or null when they are the same.
     */
    fun findDiffStart(other: Fragment, pos: Int = 0): Int? = findDiffStart(this, other, pos)

    fun findDiffEnd(other: Fragment, pos: Int = this.size, otherPos: Int = other.size): Pair<Int, Int>? =
        findDiffEnd(this, other, pos, otherPos)

    /**
     * The index and inner offset of the child at [pos] ([round] > 0 rounds to the next child).
     */
    fun findIndex(pos: Int, round: Int = -1): Index {
        // With children of sizes [3, 4]: pos 3 gives Index(1, 3); pos 5 gives Index(1, 3), or
        // Index(2, 7) when round > 0. Positions 0 and size are answered at once, and others
        // outside throw.
        if (pos == 0) return Index(0, pos)
        if (pos == this.size) return Index(content.size, pos)
        if (pos > this.size || pos < 0) throw IndexOutOfBoundsException("Position $pos outside of fragment ($this)")
        var i = 0
        var curPos = 0
        while (true) {
            val cur = child(i)
            val end = curPos + cur.nodeSize
            if (end >= pos) {
                if (end == pos || round > 0) return Index(i + 1, end)
                return Index(i, curPos)
            }
            i++
            curPos = end
        }
    }

    data class Index(val index: Int, val offset: Int)

    fun toStringInner(): String = content.joinToString(", ")

    override fun toString(): String = "<${toStringInner()}>"

    fun toJSON(withId: Boolean = false): JsonArray? =
        if (content.isNotEmpty()) JsonArray(content.map { it.toJSON(withId) }) else null

    companion object {
        /**
         * One shared empty fragment, returned for every empty result.
         */
        val empty = Fragment(emptyList(), 0)

        fun fromJSON(schema: Schema, value: JsonArray?, withId: Boolean = false): Fragment {
            if (value == null) return empty
            return fromArray(value.mapNotNull { child ->
                try {
                    Node.fromJSON(schema, child as? JsonObject, withId)
                } catch (e: IllegalArgumentException) {
                    // in safe mode a child the schema can't read is dropped, not the whole document
                    if (!safeMode) throw e
                    log("dropped unreadable node ${child}: ${e.message}")
                    null
                }
            })
        }

        /**
         * Builds a fragment from a list of nodes, joining adjacent text nodes with the same marks.
         */
        fun fromArray(array: List<Node>): Fragment {
            // joined is only allocated at the first merge; until then the input list is copied as
            // it is. [text "a", text "b" with the same marks, image] becomes [text "ab", image].
            // size sums the nodes as given.
            if (array.isEmpty()) return empty
            var joined: MutableList<Node>? = null
            var size = 0
            for (i in array.indices) {
                val node = array[i]
                size += node.nodeSize
                if (i > 0 && node.isText && array[i - 1].sameMarkup(node)) {
                    if (joined == null) joined = array.subList(0, i).toMutableList()
                    val last = joined[joined.size - 1] as TextNode
                    joined[joined.size - 1] = last.withText(last.text + node.text)
                } else {
                    joined?.add(node)
                }
            }
            return Fragment(joined ?: array.toList(), size)
        }

        /**
         * Each overload gives the empty fragment for null.
         */
        fun from(nodes: Fragment?): Fragment = nodes ?: empty

        fun from(node: Node?): Fragment = if (node == null) empty else Fragment(listOf(node), node.nodeSize)

        fun from(nodes: List<Node>?): Fragment = if (nodes == null) empty else fromArray(nodes)

        /**
         * Children are compared in step; identical objects are skipped. Different markup returns
         * the position before the child, and different text returns the first differing character,
         * so "abc" against "abd" at 0 gives 2. Otherwise the search goes inside, past the opening
         * token. If one list runs out first, the result is the position after the shared children.
         */
        internal fun findDiffStart(a: Fragment, b: Fragment, start: Int): Int? {
            var pos = start
            var i = 0
            while (true) {
                if (i == a.childCount || i == b.childCount) return if (a.childCount == b.childCount) null else pos
                val childA = a.child(i)
                val childB = b.child(i)
                if (childA === childB) {
                    pos += childA.nodeSize
                    i++
                    continue
                }
                if (!childA.sameMarkup(childB)) return pos
                if (childA.isText && childA.text != childB.text) {
                    var j = 0
                    while (j < childA.text!!.length && j < childB.text!!.length && childA.text!![j] == childB.text!![j]) {
                        j++
                        pos++
                    }
                    return pos
                }
                if (childA.content.size != 0 || childB.content.size != 0) {
                    val inner = findDiffStart(childA.content, childB.content, pos + 1)
                    if (inner != null) return inner
                }
                pos += childA.nodeSize
                i++
            }
        }

        /**
         * Mirrors findDiffStart from the ends and returns the position in each fragment. Text
         * "xabc" against "abc" backs up over three equal characters, from (4, 3) to (1, 0).
         */
        internal fun findDiffEnd(a: Fragment, b: Fragment, startA: Int, startB: Int): Pair<Int, Int>? {
            var posA = startA
            var posB = startB
            var iA = a.childCount
            var iB = b.childCount
            while (true) {
                if (iA == 0 || iB == 0) return if (iA == iB) null else Pair(posA, posB)
                val childA = a.child(--iA)
                val childB = b.child(--iB)
                val size = childA.nodeSize
                if (childA === childB) {
                    posA -= size
                    posB -= size
                    continue
                }
                if (!childA.sameMarkup(childB)) return Pair(posA, posB)
                if (childA.isText && childA.text != childB.text) {
                    var same = 0
                    val minSize = min(childA.text!!.length, childB.text!!.length)
                    while (same < minSize && childA.text!![childA.text!!.length - same - 1] == childB.text!![childB.text!!.length - same - 1]) {
                        same++
                        posA--
                        posB--
                    }
                    return Pair(posA, posB)
                }
                if (childA.content.size != 0 || childB.content.size != 0) {
                    // One position less steps back inside the child's closing token.
                    val inner = findDiffEnd(childA.content, childB.content, posA - 1, posB - 1)
                    if (inner != null) return inner
                }
                posA -= size
                posB -= size
            }
        }
    }
}
