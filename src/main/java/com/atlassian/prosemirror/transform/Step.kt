/*
 * Defines the step types: replace, replace with a kept gap, add mark, remove mark, and set one
 * attribute. Each apply returns a StepResult, and ReplaceError thrown by the model's replace is
 * turned into a failure. getMap describes how positions move as start, old size, new size triples;
 * invert builds the undoing step from the document as it was before; map moves a step through
 * later changes and returns null once its range is gone; merge fuses adjacent steps of the same
 * kind. The mark and attribute steps rebuild a slice and replace it over the same range, and they
 * keep the default empty map because sizes do not change.
 */
package com.atlassian.prosemirror.transform

import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.ReplaceError
import com.atlassian.prosemirror.model.Slice
import kotlin.math.max
import kotlin.math.min

/**
 * Thrown by the transform helpers when a requested structural change is invalid.
 */
class TransformError(message: String) : RuntimeException(message)

/**
 * The result of applying a step: the new document, or the reason it failed.
 */
class StepResult(val doc: Node?, val failed: String?) {
    companion object {
        fun ok(doc: Node) = StepResult(doc, null)

        fun fail(message: String) = StepResult(null, message)

        /**
         * Only ReplaceError is turned into a failed result; other exceptions propagate.
         */
        fun fromReplace(doc: Node, from: Int, to: Int, slice: Slice): StepResult = try {
            ok(doc.replace(from, to, slice))
        } catch (e: ReplaceError) {
            fail(e.message ?: "Replace failed")
        }
    }
}

/**
 * An atomic change to a document. Steps can be inverted and mapped through other changes.
 */
abstract class Step {
    abstract fun apply(doc: Node): StepResult

    /**
     * The default map moves no positions.
     */
    open fun getMap(): StepMap = StepMap.empty

    /**
     * The document passed must be the one from before this step.
     */
    abstract fun invert(doc: Node): Step

    /**
     * This step moved through [mapping], or null when its content was deleted.
     */
    abstract fun map(mapping: Mappable): Step?

    open fun merge(other: Step): Step? = null
}

/**
 * With structure set, the step fails unless from..to holds only node boundaries, so splits and
 * joins cannot silently delete content.
 */
class ReplaceStep(
    val from: Int,
    val to: Int,
    val slice: Slice,
    val structure: Boolean = false
) : Step() {
    override fun apply(doc: Node): StepResult {
        if (structure && contentBetween(doc, from, to)) return StepResult.fail("Structure replace would overwrite content")
        return StepResult.fromReplace(doc, from, to, slice)
    }

    /**
     * Example: from 5, to 8 and a slice of size 2 give [5, 3, 2], so positions after 8 shift back
     * by 1.
     */
    override fun getMap(): StepMap = StepMap(listOf(from, to - from, slice.size))

    /**
     * The inverse covers the inserted slice's extent and restores the original content.
     */
    override fun invert(doc: Node): Step = ReplaceStep(from, from + slice.size, doc.slice(from, to))

    override fun map(mapping: Mappable): Step? {
        // Mapping from with +1 and to with -1 keeps insertions at the edges outside the range; to
        // is then kept from falling below from.
        val from = mapping.mapResult(this.from, 1)
        val to = mapping.mapResult(this.to, -1)
        if (from.deletedAcross && to.deletedAcross) return null
        return ReplaceStep(from.pos, max(from.pos, to.pos), slice, structure)
    }

    override fun merge(other: Step): Step? {
        if (other !is ReplaceStep || other.structure || structure) return null
        // This applies when the second step starts where this one's insertion ends and both slices
        // are closed at the seam. Example: (3,3,"ab") then (5,5,"c") gives (3,3,"abc").
        if (from + slice.size == other.from && slice.openEnd == 0 && other.slice.openStart == 0) {
            val slice = if (this.slice.size + other.slice.size == 0) Slice.empty
            else Slice(this.slice.content.append(other.slice.content), this.slice.openStart, other.slice.openEnd)
            return ReplaceStep(from, to + (other.to - other.from), slice, structure)
        } else if (other.to == from && slice.openStart == 0 && other.slice.openEnd == 0) {
            val slice = if (this.slice.size + other.slice.size == 0) Slice.empty
            else Slice(other.slice.content.append(this.slice.content), other.slice.openStart, this.slice.openEnd)
            return ReplaceStep(other.from, to, slice, structure)
        }
        return null
    }

    override fun toString(): String = "ReplaceStep($from, $to, $slice)"
}

/**
 * Replaces [from]..[to] with [slice], keeping the content between [gapFrom] and [gapTo] and
 * placing it at [insert] inside the slice.
 */
class ReplaceAroundStep(
    val from: Int,
    val to: Int,
    val gapFrom: Int,
    val gapTo: Int,
    val slice: Slice,
    val insert: Int,
    val structure: Boolean = false
) : Step() {
    /**
     * The gap must be a flat range; insertAt places it at offset insert inside the slice, and null
     * means it does not fit.
     */
    override fun apply(doc: Node): StepResult {
        if (structure && (contentBetween(doc, from, gapFrom) || contentBetween(doc, gapTo, to))) {
            return StepResult.fail("Structure gap-replace would overwrite content")
        }
        val gap = doc.slice(gapFrom, gapTo)
        if (gap.openStart != 0 || gap.openEnd != 0) return StepResult.fail("Gap is not a flat range")
        val inserted = slice.insertAt(insert, gap.content) ?: return StepResult.fail("Content does not fit in gap")
        return StepResult.fromReplace(doc, from, to, inserted)
    }

    /**
     * Two triples: from..gapFrom becomes insert tokens, and gapTo..to becomes the rest of the
     * slice. Example: wrapping with gapFrom == from, gapTo == to, slice size 2 and insert 1 adds
     * one token at each end.
     */
    override fun getMap(): StepMap =
        StepMap(listOf(from, gapFrom - from, insert, gapTo, to - gapTo, slice.size - insert))

    override fun invert(doc: Node): Step {
        val gap = gapTo - gapFrom
        // After this step the gap sits at from + insert. The inverse keeps it there and puts back
        // the old surroundings, with the gap cut out and reinserted at gapFrom - from.
        return ReplaceAroundStep(
            from, from + slice.size + gap, from + insert, from + insert + gap,
            doc.slice(from, to).removeBetween(gapFrom - from, gapTo - from), gapFrom - from, structure
        )
    }

    override fun map(mapping: Mappable): Step? {
        val from = mapping.mapResult(this.from, 1)
        val to = mapping.mapResult(this.to, -1)
        // A gap edge that coincides with the range edge follows the mapped range edge. Otherwise
        // gapFrom maps with -1 and gapTo with +1, so the gap takes in insertions at its edges.
        val gapFrom = if (this.from == this.gapFrom) from.pos else mapping.map(this.gapFrom, -1)
        val gapTo = if (this.to == this.gapTo) to.pos else mapping.map(this.gapTo, 1)
        // The step is dropped when both ends were deleted or the gap moved outside the range.
        if ((from.deletedAcross && to.deletedAcross) || gapFrom < from.pos || gapTo > to.pos) return null
        return ReplaceAroundStep(from.pos, to.pos, gapFrom, gapTo, slice, insert, structure)
    }

    override fun toString(): String = "ReplaceAroundStep($from, $to, $gapFrom, $gapTo, $slice, $insert)"
}

/**
 * Tells whether from..to holds anything besides closing tokens followed by opening tokens. It
 * climbs while at the end of parents, then descends through first children, and hitting a leaf or
 * nothing means content. Example: from at the end of a paragraph with to = from + 2 before the
 * next paragraph gives false.
 */
private fun contentBetween(doc: Node, from: Int, to: Int): Boolean {
    val start = doc.resolve(from)
    var dist = to - from
    var depth = start.depth
    while (dist > 0 && depth > 0 && start.indexAfter(depth) == start.node(depth).childCount) {
        depth--
        dist--
    }
    if (dist > 0) {
        var next = start.node(depth).maybeChild(start.indexAfter(depth))
        while (dist > 0) {
            if (next == null || next.isLeaf) return true
            next = next.firstChild
            dist--
        }
    }
    return false
}

/**
 * Children's content is rebuilt first, then each inline node is passed to f with its parent.
 */
private fun mapFragment(fragment: Fragment, f: (Node, Node) -> Node, parent: Node): Fragment {
    val mapped = mutableListOf<Node>()
    for (i in 0 until fragment.childCount) {
        var child = fragment.child(i)
        if (child.content.size != 0) child = child.copy(mapFragment(child.content, f, child))
        if (child.isInline) child = f(child, parent)
        mapped.add(child)
    }
    return Fragment.fromArray(mapped)
}

class AddMarkStep(val from: Int, val to: Int, val mark: Mark) : Step() {
    override fun apply(doc: Node): StepResult {
        val oldSlice = doc.slice(from, to)
        val pos = doc.resolve(from)
        // Top-level nodes of the slice are checked against the node at the depth both ends share.
        val parent = pos.node(pos.sharedDepth(to))
        val slice = Slice(
            mapFragment(oldSlice.content, { node, p ->
                if (!node.isAtom || !p.type.allowsMarkType(mark.type)) node else node.mark(mark.addToSet(node.marks))
            }, parent),
            oldSlice.openStart, oldSlice.openEnd
        )
        return StepResult.fromReplace(doc, from, to, slice)
    }

    override fun invert(doc: Node): Step = RemoveMarkStep(from, to, mark)

    override fun map(mapping: Mappable): Step? {
        val from = mapping.mapResult(this.from, 1)
        val to = mapping.mapResult(this.to, -1)
        // The step is dropped when both ends were deleted or the range collapsed.
        if (from.deleted && to.deleted || from.pos >= to.pos) return null
        return AddMarkStep(from.pos, to.pos, mark)
    }

    override fun merge(other: Step): Step? =
        if (other is AddMarkStep && other.mark.eq(mark) && from <= other.to && to >= other.from) {
            AddMarkStep(min(from, other.from), max(to, other.to), mark)
        } else null
}

class RemoveMarkStep(val from: Int, val to: Int, val mark: Mark) : Step() {
    override fun apply(doc: Node): StepResult {
        val oldSlice = doc.slice(from, to)
        val slice = Slice(
            mapFragment(oldSlice.content, { node, _ -> node.mark(mark.removeFromSet(node.marks)) }, doc),
            oldSlice.openStart, oldSlice.openEnd
        )
        return StepResult.fromReplace(doc, from, to, slice)
    }

    override fun invert(doc: Node): Step = AddMarkStep(from, to, mark)

    override fun map(mapping: Mappable): Step? {
        val from = mapping.mapResult(this.from, 1)
        val to = mapping.mapResult(this.to, -1)
        if (from.deleted && to.deleted || from.pos >= to.pos) return null
        return RemoveMarkStep(from.pos, to.pos, mark)
    }

    override fun merge(other: Step): Step? =
        if (other is RemoveMarkStep && other.mark.eq(mark) && from <= other.to && to >= other.from) {
            RemoveMarkStep(min(from, other.from), max(to, other.to), mark)
        } else null
}

/**
 * Sets one attribute of the node at [pos].
 */
class AttrStep(val pos: Int, val attr: String, val value: Any?) : Step() {
    override fun apply(doc: Node): StepResult {
        val node = doc.nodeAt(pos) ?: return StepResult.fail("No node at attribute step's position")
        // The attributes are copied into a new map before the one key is set, so the old node's
        // map is untouched.
        val attrs: Attrs = LinkedHashMap(node.attrs).apply { put(attr, value) }
        val updated = node.keepFields(node.type.create(attrs, Fragment.empty, node.marks))
        // Only the opening token pos..pos+1 is replaced. For a non-leaf node, openEnd 1 lets the
        // new opening token join the existing content and closing token; a leaf is one token long
        // and closed.
        return StepResult.fromReplace(doc, pos, pos + 1, Slice(Fragment.from(updated), 0, if (node.isLeaf) 0 else 1))
    }

    override fun invert(doc: Node): Step = AttrStep(pos, attr, doc.nodeAt(pos)!!.attrs[attr])

    override fun map(mapping: Mappable): Step? {
        val result = mapping.mapResult(pos, 1)
        // The step is dropped when the content after pos was deleted.
        return if (result.deletedAfter) null else AttrStep(result.pos, attr, value)
    }
}
