/*
 * Turns an integer position in a document tree into a path of (node, child index, start offset)
 * triples, one triple per level from the root down. Every other query on ancestors, siblings,
 * marks and ranges is read from that path. resolve builds the path by walking down with
 * Fragment.findIndex and stops at a child boundary or inside a text node. resolveCached keeps the
 * last 12 results in a ring buffer shared by all callers and guarded by a lock. NodeRange pairs
 * two resolved positions with a depth to describe a run of sibling children.
 */
package com.atlassian.prosemirror.model

import kotlin.math.max
import kotlin.math.min

/**
 * A position in a document, with its context: the ancestor nodes, the index in each and their
 * start offsets. Depths count from 0 (the document).
 */
class ResolvedPos internal constructor(
    val pos: Int,
    internal val path: List<Any>,
    val parentOffset: Int
) {
    /**
     * Each level adds three entries, so a path of 9 entries gives depth 2.
     */
    val depth: Int = path.size / 3 - 1

    /**
     * Null means this position's own depth, and a negative value counts back from it, so -1 at
     * depth 3 gives 2.
     */
    private fun resolveDepth(value: Int?): Int = if (value == null) depth else if (value < 0) depth + value else value

    val parent: Node get() = node(depth)

    val doc: Node get() = node(0)

    fun node(depth: Int? = null): Node = path[resolveDepth(depth) * 3] as Node

    fun nodeOrNull(depth: Int? = null): Node? {
        val d = resolveDepth(depth)
        // Unlike node, a depth outside 0..depth gives null instead of failing on the list.
        return if (d in 0..this.depth) path[d * 3] as Node else null
    }

    fun index(depth: Int? = null): Int = path[resolveDepth(depth) * 3 + 1] as Int

    fun indexAfter(depth: Int? = null): Int {
        val d = resolveDepth(depth)
        // At the innermost depth the index already names the child after a boundary position, but
        // inside a text node that child is cut through, so one is added. At shallower depths the
        // indexed child holds the position, so one is always added.
        return index(d) + if (d == this.depth && textOffset == 0) 0 else 1
    }

    fun start(depth: Int? = null): Int {
        val d = resolveDepth(depth)
        // path[d * 3 - 1] is the offset where the node at depth d begins in its parent; adding 1
        // steps over its opening token, while the document's content starts at 0.
        return if (d == 0) 0 else path[d * 3 - 1] as Int + 1
    }

    fun end(depth: Int? = null): Int {
        val d = resolveDepth(depth)
        return start(d) + node(d).content.size
    }

    fun before(depth: Int? = null): Int {
        val d = resolveDepth(depth)
        if (d == 0) throw IllegalArgumentException("There is no position before the top-level node")
        // Depth one below the innermost level stands for the node right after the position, so the
        // answer is pos itself; NodeRange relies on this through before(depth + 1).
        return if (d == this.depth + 1) pos else path[d * 3 - 1] as Int
    }

    fun after(depth: Int? = null): Int {
        val d = resolveDepth(depth)
        if (d == 0) throw IllegalArgumentException("There is no position after the top-level node")
        return if (d == this.depth + 1) pos else path[d * 3 - 1] as Int + node(d).nodeSize
    }

    /**
     * The last path entry is the start of the child at the final index, so this is the offset into
     * a text node: a text node starting at 5 with pos 7 gives 2, and a boundary gives 0.
     */
    val textOffset: Int get() = pos - path[path.size - 1] as Int

    val nodeAfter: Node?
        get() {
            val parent = this.parent
            val index = index(depth)
            if (index == parent.childCount) return null
            val dOff = pos - path[path.size - 1] as Int
            val child = parent.child(index)
            // Inside a text node only the part after the position is returned.
            return if (dOff != 0) child.cut(dOff) else child
        }

    val nodeBefore: Node?
        get() {
            val index = index(depth)
            val dOff = pos - path[path.size - 1] as Int
            // Inside a text node the part before is that node's text up to the position, even when
            // index is 0.
            if (dOff != 0) return parent.child(index).cut(0, dOff)
            return if (index == 0) null else parent.child(index - 1)
        }

    fun posAtIndex(index: Int, depth: Int? = null): Int {
        val d = resolveDepth(depth)
        val node = path[d * 3] as Node
        var pos = if (d == 0) 0 else path[d * 3 - 1] as Int + 1
        // Sums the sizes of the children before index, starting from the start of the node's
        // content.
        for (i in 0 until index) pos += node.child(i).nodeSize
        return pos
    }

    /**
     * The marks at this position: those of the text before it (or after it at the start of a
     * parent), minus non-inclusive marks that end here.
     */
    fun marks(): List<Mark> {
        val parent = this.parent
        val index = index()
        if (parent.content.size == 0) return Mark.none
        // Strictly inside a text node, that node's marks apply as they are.
        if (textOffset != 0) return parent.child(index).marks
        var main = parent.maybeChild(index - 1)
        var other = parent.maybeChild(index)
        // At the start of the parent there is no node before, so the node after supplies the marks
        // and the checks below look at nothing on the other side.
        if (main == null) {
            val tmp = main
            main = other
            other = tmp
        }
        if (main == null) return Mark.none
        var marks = main.marks
        for (mark in main.marks) {
            // A non-inclusive mark is kept only when the node on the other side carries it too, so
            // such a mark does not extend from its end.
            if (mark.type.spec.inclusive == false && (other == null || !mark.isInSet(other.marks))) {
                marks = mark.removeFromSet(marks)
            }
        }
        return marks
    }

    fun marksAcross(end: ResolvedPos): List<Mark>? {
        val after = parent.maybeChild(index())
        // Gives null unless an inline node follows this position; the non-inclusive marks are then
        // checked against the node after end rather than a direct neighbour.
        if (after == null || !after.isInline) return null
        var marks = after.marks
        val next = end.parent.maybeChild(end.index())
        for (mark in after.marks) {
            if (mark.type.spec.inclusive == false && (next == null || !mark.isInSet(next.marks))) {
                marks = mark.removeFromSet(marks)
            }
        }
        return marks
    }

    fun sharedDepth(pos: Int): Int {
        // Scans from the innermost level outward and returns the first ancestor whose content
        // range covers pos, or 0 for the document.
        for (d in depth downTo 1) if (start(d) <= pos && end(d) >= pos) return d
        return 0
    }

    fun blockRange(other: ResolvedPos = this, pred: ((Node) -> Boolean)? = null): NodeRange? {
        // Swaps the arguments so that this is always the earlier position.
        if (other.pos < pos) return other.blockRange(this, pred)
        // In inline content, or for an empty range, the search starts one level up so the range
        // spans whole blocks: a cursor in a paragraph at depth 2 starts at depth 1.
        var d = depth - if (parent.inlineContent || pos == other.pos) 1 else 0
        while (d >= 0) {
            if (other.pos <= end(d) && (pred == null || pred(node(d)))) return NodeRange(this, other, d)
            d--
        }
        return null
    }

    /**
     * pos - parentOffset is where the parent's content starts, so equal values mean the same
     * parent node.
     */
    fun sameParent(other: ResolvedPos): Boolean = pos - parentOffset == other.pos - other.parentOffset

    fun max(other: ResolvedPos): ResolvedPos = if (other.pos > pos) other else this

    fun min(other: ResolvedPos): ResolvedPos = if (other.pos < pos) other else this

    override fun toString(): String {
        var str = ""
        // Each segment is an ancestor's type name, an underscore and its index in the level above;
        // segments are joined by slashes and the parent offset follows a colon.
        for (i in 1..depth) str += (if (str.isNotEmpty()) "/" else "") + node(i).type.name + "_" + index(i - 1)
        return "$str:$parentOffset"
    }

    companion object {
        fun resolve(doc: Node, pos: Int): ResolvedPos {
            if (pos < 0 || pos > doc.content.size) throw IndexOutOfBoundsException("Position $pos out of range")
            val path = mutableListOf<Any>()
            var start = 0
            var parentOffset = pos
            var node = doc
            while (true) {
                // findIndex gives the child that holds parentOffset and the offset where it
                // starts; rem is the distance into that child, and 0 means a boundary, where the
                // walk stops.
                val (index, offset) = node.content.findIndex(parentOffset)
                val rem = parentOffset - offset
                path.add(node)
                path.add(index)
                path.add(start + offset)
                if (rem == 0) break
                node = node.child(index)
                // Text nodes are not entered, so at a position inside text parentOffset stays
                // relative to the parent. For "abc" in a paragraph at the start of the document,
                // pos 2 gives path [doc,0,0, paragraph,0,1], depth 1 and textOffset 1.
                if (node.isText) break
                // Subtracting 1 skips the child's opening token, so rem 2 becomes offset 1 inside
                // it, and start moves to where the child's content begins.
                parentOffset = rem - 1
                start += offset + 1
            }
            return ResolvedPos(pos, path, parentOffset)
        }

        private const val CACHE_SIZE = 12
        private val cache = arrayOfNulls<ResolvedPos>(CACHE_SIZE)
        private var cachePos = 0

        /**
         * Synchronized on the companion object, so scans of cache and updates to cache and
         * cachePos by different threads do not interleave.
         */
        @Synchronized
        internal fun resolveCached(doc: Node, pos: Int): ResolvedPos {
            for (cached in cache) {
                // A hit needs the very same document object, compared by reference, and an equal
                // position.
                if (cached != null && cached.doc === doc && cached.pos == pos) return cached
            }
            val result = resolve(doc, pos)
            cache[cachePos] = result
            // Writes go round-robin, so the thirteenth new result overwrites the first.
            cachePos = (cachePos + 1) % CACHE_SIZE
            return result
        }
    }
}

/**
 * A flat range of content: the children of the node at [depth] between [start] and [end].
 */
class NodeRange(val `$from`: ResolvedPos, val `$to`: ResolvedPos, val depth: Int) {
    val from: ResolvedPos get() = `$from`
    val to: ResolvedPos get() = `$to`
    /**
     * start and end are the positions just before the first and just after the last covered child,
     * one level below depth.
     */
    val start: Int get() = `$from`.before(depth + 1)
    val end: Int get() = `$to`.after(depth + 1)
    val parent: Node get() = `$from`.node(depth)
    val startIndex: Int get() = `$from`.index(depth)
    /**
     * indexAfter makes endIndex exclusive and counts a child that $to cuts through.
     */
    val endIndex: Int get() = `$to`.indexAfter(depth)
}
