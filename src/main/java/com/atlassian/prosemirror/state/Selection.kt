/*
 * Models selections in a resolved document and how they move through changes and replace content.
 * Selection keeps an anchor, a head and a list of ranges. replace and replaceWith edit each range
 * through the transaction, mapping later ranges through the steps already added. They then move
 * the selection to the end of the inserted content with selectionToInsertionEnd. findFrom, near,
 * atStart and atEnd walk the tree with findSelectionIn to reach the nearest text position or
 * selectable atom, falling back to AllSelection. TextSelection, NodeSelection and AllSelection
 * each define their own mapping, equality and, where needed, replacement.
 */
package com.atlassian.prosemirror.state

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.model.Slice
import com.atlassian.prosemirror.transform.Mappable
import com.atlassian.prosemirror.transform.ReplaceAroundStep
import com.atlassian.prosemirror.transform.ReplaceStep
import com.atlassian.prosemirror.transform.Transform
import kotlin.math.max
import kotlin.math.min

/**
 * A range built by Selection by default has from no greater than to; ranges given by callers are
 * stored as passed.
 */
class SelectionRange(val `$from`: ResolvedPos, val `$to`: ResolvedPos)

/**
 * A selection in a document: an anchor (the side that stays) and a head (the side that moves).
 */
abstract class Selection(
    val `$anchor`: ResolvedPos,
    val `$head`: ResolvedPos,
    ranges: List<SelectionRange>? = null
) {
    /**
     * The default single range orders the two ends with min/max, so $from precedes $to whichever
     * way the selection points.
     */
    val ranges: List<SelectionRange> = ranges ?: listOf(SelectionRange(`$anchor`.min(`$head`), `$anchor`.max(`$head`)))

    val anchor: Int get() = `$anchor`.pos
    val head: Int get() = `$head`.pos
    val from: Int get() = `$from`.pos
    val to: Int get() = `$to`.pos
    /**
     * $from and $to come only from the first range.
     */
    val `$from`: ResolvedPos get() = ranges[0].`$from`
    val `$to`: ResolvedPos get() = ranges[0].`$to`

    /**
     * The JVM getter for _from would be get_from, which clashes with the get_from() function
     * below, so it is renamed; the other aliases are renamed the same way.
     */
    @get:JvmName("getFromPos")
    val _from: ResolvedPos get() = `$from`

    @get:JvmName("getToPos")
    val _to: ResolvedPos get() = `$to`

    @get:JvmName("getAnchorPos")
    val _anchor: ResolvedPos get() = `$anchor`

    @get:JvmName("getHeadPos")
    val _head: ResolvedPos get() = `$head`

    fun get_from(): ResolvedPos = `$from`

    fun get_to(): ResolvedPos = `$to`

    /**
     * Empty only when every range has zero width.
     */
    val empty: Boolean get() = ranges.all { it.`$from`.pos == it.`$to`.pos }

    /**
     * Whether the selected range is shown to the user.
     */
    open val visible: Boolean get() = true

    abstract fun map(doc: Node, mapping: Mappable): Selection

    abstract fun eq(other: Selection): Boolean

    open fun content(): Slice = `$from`.doc.slice(from, to, true)

    /**
     * Replaces the selection with [content], deleting the selected ranges.
     */
    open fun replace(tr: Transaction, content: Slice = Slice.empty) {
        // Descends openEnd levels along last children: lastNode ends as the innermost open node's
        // last child and lastParent as that open node. For a paragraph holding "ab" with openEnd
        // 1, lastParent is the paragraph and lastNode the text.
        var lastNode = content.content.lastChild
        var lastParent: Node? = null
        for (i in 0 until content.openEnd) {
            lastParent = lastNode
            lastNode = lastNode?.lastChild
        }
        // The step count before this replace; each range is mapped through only the steps added
        // here.
        val mapFrom = tr.steps.size
        for (i in ranges.indices) {
            val range = ranges[i]
            val mapping = tr.mapping.slice(mapFrom)
            // Only the first range receives the content; the others are emptied.
            tr.replaceRange(mapping.map(range.`$from`.pos), mapping.map(range.`$to`.pos), if (i != 0) Slice.empty else content)
            if (i == 0) {
                // If the innermost open node has no children, lastNode is null and a textblock
                // parent counts as inline. An inline end searches backward (bias -1) for the new
                // selection; otherwise it searches forward.
                val inline = if (lastNode != null) lastNode.isInline else lastParent?.isTextblock == true
                selectionToInsertionEnd(tr, mapFrom, if (inline) -1 else 1)
            }
        }
    }

    open fun replaceWith(tr: Transaction, node: Node) {
        // Same scheme as replace: the node goes into the first range and the other ranges are
        // deleted.
        val mapFrom = tr.steps.size
        for (i in ranges.indices) {
            val range = ranges[i]
            val mapping = tr.mapping.slice(mapFrom)
            val from = mapping.map(range.`$from`.pos)
            val to = mapping.map(range.`$to`.pos)
            if (i != 0) {
                tr.deleteRange(from, to)
            } else {
                tr.replaceRangeWith(from, to, node)
                selectionToInsertionEnd(tr, mapFrom, if (node.isInline) -1 else 1)
            }
        }
    }

    companion object {
        /**
         * The first valid cursor or node selection at or after ([dir] 1) or before ([dir] -1)
         * [pos]; with [textOnly], only text selections.
         */
        fun findFrom(pos: ResolvedPos, dir: Int, textOnly: Boolean = false): Selection? {
            // Directly inside inline content the cursor stays at pos. Otherwise the search starts
            // among the parent's children at pos.index().
            val inner = if (pos.parent.inlineContent) TextSelection(pos)
            else findSelectionIn(pos.doc, pos.parent, pos.pos, pos.index(), dir, textOnly)
            if (inner != null) return inner
            // Climbs the ancestors, skipping the subtree already searched. Going backward it
            // starts before the child at depth+1; going forward it starts after that child, at the
            // next index.
            for (depth in pos.depth - 1 downTo 0) {
                val found = if (dir < 0) findSelectionIn(pos.doc, pos.node(depth), pos.before(depth + 1), pos.index(depth), dir, textOnly)
                else findSelectionIn(pos.doc, pos.node(depth), pos.after(depth + 1), pos.index(depth) + 1, dir, textOnly)
                if (found != null) return found
            }
            return null
        }

        /**
         * A valid selection near [pos], searching first in the direction of [bias].
         */
        fun near(pos: ResolvedPos, bias: Int = 1): Selection =
            findFrom(pos, bias) ?: findFrom(pos, -bias) ?: AllSelection(pos.node(0))

        /**
         * Searches forward from position 0 at the top level.
         */
        fun atStart(doc: Node): Selection = findSelectionIn(doc, doc, 0, 0, 1) ?: AllSelection(doc)

        fun atEnd(doc: Node): Selection = findSelectionIn(doc, doc, doc.content.size, doc.childCount, -1) ?: AllSelection(doc)
    }
}

/**
 * Returns a cursor as soon as node has inline content, even when text is true. Otherwise p is the
 * boundary of the current child on the side being searched. Going backward the search starts at
 * child index-1, and p is that child's end.
 */
private fun findSelectionIn(doc: Node, node: Node, pos: Int, index: Int, dir: Int, text: Boolean = false): Selection? {
    if (node.inlineContent) return TextSelection.create(doc, pos)
    var i = index - if (dir > 0) 0 else 1
    var p = pos
    while (if (dir > 0) i < node.childCount else i >= 0) {
        val child = node.child(i)
        if (!child.isAtom) {
            // Enters the child one position past its opening token (forward) or before its closing
            // token (backward), starting at its first or last child.
            val inner = findSelectionIn(doc, child, p + dir, if (dir < 0) child.childCount else 0, dir, text)
            if (inner != null) return inner
        } else if (!text && NodeSelection.isSelectable(child)) {
            // Going backward p is the atom's end, so its size is subtracted: p 10 with an atom of
            // size 1 gives a NodeSelection at 9.
            return NodeSelection.create(doc, p - if (dir < 0) child.nodeSize else 0)
        }
        p += child.nodeSize * dir
        i += dir
    }
    return null
}

/**
 * startLen is the step count before the replacement. The selection is left alone if no step was
 * added or the last step is not a replace step.
 */
private fun selectionToInsertionEnd(tr: Transaction, startLen: Int, bias: Int) {
    val last = tr.steps.size - 1
    if (last < startLen) return
    val step = tr.steps[last]
    if (!(step is ReplaceStep || step is ReplaceAroundStep)) return
    val map = tr.mapping.maps[last]
    var end: Int? = null
    // Keeps newTo of the first changed range of the last step, the end of the new content; a map
    // with no ranges leaves the selection unchanged.
    map.forEach { _, _, _, newTo -> if (end == null) end = newTo }
    val pos = end ?: return
    tr.setSelection(Selection.near(tr.doc.resolve(pos), bias))
}

/**
 * A cursor or a range of text. Its ends may lie only in inline content.
 */
open class TextSelection(`$anchor`: ResolvedPos, `$head`: ResolvedPos = `$anchor`) : Selection(`$anchor`, `$head`) {

    /**
     * The cursor's position when the selection is empty, else null.
     */
    val `$cursor`: ResolvedPos? get() = if (`$anchor`.pos == `$head`.pos) `$head` else null

    @get:JvmName("getCursorPos")
    val _cursor: ResolvedPos? get() = `$cursor`

    /**
     * The head is mapped first. If it leaves inline content the whole selection falls back to
     * near; an anchor that leaves inline content collapses onto the head.
     */
    override fun map(doc: Node, mapping: Mappable): Selection {
        val head = doc.resolve(mapping.map(this.head))
        if (!head.parent.inlineContent) return Selection.near(head)
        val anchor = doc.resolve(mapping.map(this.anchor))
        return TextSelection(if (anchor.parent.inlineContent) anchor else head, head)
    }

    override fun replace(tr: Transaction, content: Slice) {
        super.replace(tr, content)
        // Only for pure deletion: marks shared across the old range become stored marks, so typed
        // text continues with them.
        if (content == Slice.empty) {
            val marks = `$from`.marksAcross(`$to`)
            if (marks != null) tr.ensureMarks(marks)
        }
    }

    /**
     * Compares positions only, not documents.
     */
    override fun eq(other: Selection): Boolean = other is TextSelection && other.anchor == anchor && other.head == head

    override fun toString(): String = "TextSelection($anchor, $head)"

    companion object {
        fun create(doc: Node, anchor: Int, head: Int = anchor): TextSelection {
            val anchorPos = doc.resolve(anchor)
            return TextSelection(anchorPos, if (head == anchor) anchorPos else doc.resolve(head))
        }

        /**
         * A text selection from [anchor] to [head], moved to valid text positions when they
         * aren't in inline content.
         */
        fun between(anchor: ResolvedPos, head: ResolvedPos, bias: Int? = null): Selection {
            var a = anchor
            var h = head
            val dPos = a.pos - h.pos
            // b points from the head toward the anchor: anchor 10, head 4 gives dPos 6 and b 1.
            // When both ends coincide, a nonzero bias is used, else 1.
            val b = if (bias == null || bias == 0 || dPos != 0) (if (dPos >= 0) 1 else -1) else bias
            // A head outside inline content moves to the nearest text position, first in direction
            // b and then the other way. If neither exists, a non-text selection near the head is
            // returned.
            if (!h.parent.inlineContent) {
                val found = Selection.findFrom(h, b, true) ?: Selection.findFrom(h, -b, true)
                if (found != null) h = found.`$head` else return Selection.near(h, b)
            }
            if (!a.parent.inlineContent) {
                if (dPos == 0) {
                    a = h
                } else {
                    a = (Selection.findFrom(a, -b, true) ?: Selection.findFrom(a, b, true))!!.`$anchor`
                    // If moving the anchor flipped its side relative to the head, it collapses
                    // onto the head. Anchor 5 and head 10 give dPos -5; an anchor moved to 12 is
                    // no longer below the head, so the anchor becomes 10.
                    if ((a.pos < h.pos) != (dPos < 0)) a = h
                }
            }
            return TextSelection(a, h)
        }

        fun near(pos: ResolvedPos, bias: Int = 1): Selection = Selection.near(pos, bias)
    }
}

/**
 * A selection of one node (that is selectable).
 */
open class NodeSelection(pos: ResolvedPos, private val isVisible: Boolean = false) :
    Selection(pos, pos.node(0).resolve(pos.pos + pos.nodeAfter!!.nodeSize)) {

    /**
     * The constructor requires a node right after pos (!! throws otherwise); the head is pos plus
     * that node's size.
     */
    val node: Node = pos.nodeAfter!!

    override val visible: Boolean get() = isVisible

    override fun map(doc: Node, mapping: Mappable): Selection {
        val deleted = mapping.mapResult(anchor)
        val pos = doc.resolve(deleted.pos)
        // Falls back to near when the mapped anchor's side was deleted or no node follows it.
        if (deleted.deleted || pos.nodeAfter == null) return Selection.near(pos)
        return NodeSelection(pos, isVisible)
    }

    /**
     * The slice is exactly the node, closed on both sides.
     */
    override fun content(): Slice = Slice(Fragment.from(node), 0, 0)

    override fun eq(other: Selection): Boolean = other is NodeSelection && other.anchor == anchor

    override fun toString(): String = "NodeSelection($anchor)"

    companion object {
        fun create(doc: Node, from: Int): NodeSelection = NodeSelection(doc.resolve(from))

        /**
         * Text nodes are never selectable; other nodes are selectable unless their spec sets
         * selectable to false, so null counts as selectable.
         */
        fun isSelectable(node: Node): Boolean = !node.isText && node.type.spec.selectable != false
    }
}

/**
 * A selection of the whole document.
 */
open class AllSelection(doc: Node) : Selection(doc.resolve(0), doc.resolve(doc.content.size)) {
    /**
     * Deleting everything clears the whole content, then sets a start selection only if it differs
     * from the current one.
     */
    override fun replace(tr: Transaction, content: Slice) {
        if (content == Slice.empty) {
            tr.delete(0, tr.doc.content.size)
            val sel = Selection.atStart(tr.doc)
            if (!sel.eq(tr.selection)) tr.setSelection(sel)
        } else {
            super.replace(tr, content)
        }
    }

    /**
     * Always spans the whole new document, whatever the mapping.
     */
    override fun map(doc: Node, mapping: Mappable): Selection = AllSelection(doc)

    override fun eq(other: Selection): Boolean = other is AllSelection

    override fun toString(): String = "AllSelection"
}

/**
 * max is applied outside min, so lo wins when lo > hi; clamp(5, 0, 3) is 3.
 */
internal fun clamp(value: Int, lo: Int, hi: Int) = max(lo, min(hi, value))

internal fun marksOrEmpty(marks: List<Mark>?) = marks ?: Mark.none
