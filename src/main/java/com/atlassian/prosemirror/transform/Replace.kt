/*
 * Builds replacement steps and the edits made of them: fitting a slice into a document, deleting a
 * range along with the ancestors it empties, adding and removing marks, and stripping content that
 * a new parent type rejects. replaceStep tests candidate steps by applying them to the document,
 * first the slice as given and then closed slices wrapped in copies of the ancestors at both ends.
 * replaceOpen places a slice that no single step fits by deleting, splitting, inserting and
 * rejoining on the Transform. The mark functions collect contiguous ranges during one nodesBetween
 * walk and add their steps only after it ends; mark steps keep the default empty map, so the
 * walk's positions stay valid.
 */
package com.atlassian.prosemirror.transform

import com.atlassian.prosemirror.model.ContentMatch
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.MarkType
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ResolvedPos
import com.atlassian.prosemirror.model.Slice
import kotlin.math.max
import kotlin.math.min

/**
 * A step that replaces [from]..[to] with [slice], fitted to the document: the slice is applied as
 * is when it fits, else the ancestors at both ends are closed and reopened around it (splitting
 * or joining blocks) and closed content is wrapped in the nodes its place needs. Null when
 * nothing would change or no single step fits (open slices are then placed by [Transform.replace]).
 */
fun replaceStep(doc: Node, from: Int, to: Int = from, slice: Slice = Slice.empty): Step? {
    // An empty range with an empty slice changes nothing, so no step is returned.
    if (from == to && slice.size == 0) return null
    val start = doc.resolve(from)
    val end = doc.resolve(to)
    // A closed slice whose content the shared parent accepts at these child indexes needs no trial
    // run.
    if (fitsTrivially(start, end, slice)) return ReplaceStep(from, to, slice)
    // Otherwise the step is tried on the document, and it is kept when the model's replace accepts
    // it.
    if (applies(doc, ReplaceStep(from, to, slice))) return ReplaceStep(from, to, slice)
    if (slice.openStart > 0 || slice.openEnd > 0) {
        // Open inline content: its innermost nodes' content goes in.
        var content = slice.content
        // Peels off single non-leaf wrappers while both sides are still open. Example: openStart
        // 2, openEnd 1 and one paragraph gives one peel, leaving the paragraph's content as
        // Slice(content, 1, 0).
        var depth = 0
        while (depth < min(slice.openStart, slice.openEnd) && content.childCount == 1 && !content.child(0).isLeaf) {
            content = content.child(0).content
            depth++
        }
        if (depth > 0) fitClosed(doc, start, end, Slice(content, slice.openStart - depth, slice.openEnd - depth))?.let { return it }
        // Returning null makes callers fall back to replaceOpen.
        return null
    }
    return fitClosed(doc, start, end, slice)
}

/**
 * A trial application, which succeeds when the result carries no failure message.
 */
private fun applies(doc: Node, step: Step): Boolean = step.apply(doc).failed == null

private fun fitsTrivially(from: ResolvedPos, to: ResolvedPos, slice: Slice): Boolean =
    slice.openStart == 0 && slice.openEnd == 0 && from.start() == to.start() &&
        from.parent.canReplace(from.index(), to.index(), slice.content)

/**
 * Nests copies of the ancestors from pos.depth up to base + 1, each holding only the next deeper
 * copy, with the outermost at base + 1. Example: depth 3 and base 1 give node(2) holding an empty
 * copy of node(3).
 */
private fun emptyChain(pos: ResolvedPos, base: Int, leftSide: Boolean): Fragment {
    var chain = Fragment.empty
    for (d in pos.depth downTo base + 1) {
        val node = pos.node(d)
        chain = Fragment.from(if (leftSide || chain.size > 0 || node.type.validContent(Fragment.empty)) node.copy(chain) else node.copy(chain))
    }
    return chain
}

/**
 * Tries bases from the shallower end's depth out to the document, so the fewest ancestors are
 * closed. Each candidate is the left chain, then a middle, then the right chain, opened by each
 * end's distance from base so the chains merge with the existing ancestors. The first candidate
 * that applies is returned.
 */
private fun fitClosed(doc: Node, from: ResolvedPos, to: ResolvedPos, slice: Slice): Step? {
    // An open slice is tried only as given.
    if (slice.openStart != 0 || slice.openEnd != 0) {
        val step = ReplaceStep(from.pos, to.pos, slice)
        return if (applies(doc, step)) step else null
    }
    for (base in min(from.depth, to.depth) downTo 0) {
        val left = emptyChain(from, base, true)
        val right = emptyChain(to, base, false)
        val openStart = from.depth - base
        val openEnd = to.depth - base
        for (middle in middleCandidates(from, base, slice.content)) {
            val content = left.append(middle).append(right)
            val step = ReplaceStep(from.pos, to.pos, Slice(content, openStart, openEnd))
            if (applies(doc, step)) return step
        }
    }
    return null
}

/**
 * The content to place between the closed ends at [base]: as given, or wrapped in the nodes the
 * parent at that depth needs around it.
 */
private fun middleCandidates(pos: ResolvedPos, base: Int, content: Fragment): List<Fragment> {
    if (content.size == 0) return listOf(content)
    val result = mutableListOf(content)
    val first = content.firstChild!!
    val match = pos.node(base).contentMatchAt(pos.indexAfter(base))
    val wrapping = match.findWrapping(first.type)
    if (wrapping != null && wrapping.isNotEmpty()) {
        var wrapped = content
        for (i in wrapping.indices.reversed()) {
            val node = wrapping[i].createAndFill(null, wrapped) ?: return result
            wrapped = Fragment.from(node)
        }
        result.add(wrapped)
    }
    return result
}

/**
 * Places an open [slice] that fits no single step: deletes the range, splits the textblock at the
 * insertion point, puts the slice's nodes in between, and joins its open ends to the halves when
 * their types allow.
 */
internal fun replaceOpen(tr: Transform, from: Int, to: Int, slice: Slice) {
    if (from != to) tr.delete(from, to)
    var pos = from
    // The position is mapped through the deletion's map so that it refers to the document after
    // the delete.
    if (from != to) pos = tr.mapping.maps.lastOrNull()?.map(from) ?: from
    val at = tr.doc.resolve(pos)
    // A split happens only inside a textblock below the top level.
    val split = at.parent.isTextblock && at.depth > 0
    if (split) {
        if (!canSplit(tr.doc, pos)) throw TransformError("Cannot split the textblock at $pos to place the slice")
        tr.split(pos)
        // After a one-level split, pos + 1 lies between the two halves.
        pos += 1
    }
    // The step count is recorded so that the mapping slice below covers only the insertion.
    val before = tr.steps.size
    val step = replaceStep(tr.doc, pos, pos, Slice(slice.content, 0, 0)) ?: throw TransformError("No step places the slice at $pos")
    tr.step(step)
    if (!split) return
    val map = tr.mapping.slice(before)
    // Mapping with -1 keeps start before the inserted content, and mapping with +1 keeps end after
    // it.
    val start = map.map(pos, -1)
    val end = map.map(pos, 1)
    // The later join is done first, because joining at start would shift the end position.
    if (slice.openEnd > 0 && canJoin(tr.doc, end)) tr.join(end)
    if (slice.openStart > 0 && canJoin(tr.doc, start)) tr.join(start)
}

fun replaceRange(tr: Transform, from: Int, to: Int, slice: Slice) {
    // An empty slice goes to deleteRange, which can also remove ancestors that the deletion
    // empties.
    if (slice.size == 0) return deleteRange(tr, from, to)
    tr.replace(from, to, slice)
}

fun replaceRangeWith(tr: Transform, from: Int, to: Int, node: Node) {
    var start = from
    var end = to
    if (!node.isInline && start == end && tr.doc.resolve(start).parent.content.size != 0) {
        val point = insertPoint(tr.doc, start, node.type)
        if (point != null) {
            start = point
            end = point
        }
    }
    tr.replaceRange(start, end, Slice(Fragment.from(node), 0, 0))
}

/**
 * Covered depths are tried deepest first. The first node that may be left empty has its content
 * deleted, while the document at the last covered depth is only emptied, never removed. Otherwise
 * the first node whose parent accepts losing it is deleted whole. Failing both, a plain delete is
 * used.
 */
fun deleteRange(tr: Transform, from: Int, to: Int) {
    val start = tr.doc.resolve(from)
    val end = tr.doc.resolve(to)
    val covered = coveredDepths(start, end)
    for (i in covered.indices) {
        val depth = covered[i]
        val last = i == covered.size - 1
        if ((last && depth == 0) || start.node(depth).type.contentMatch.validEnd) {
            tr.delete(start.start(depth), end.end(depth))
            return
        }
        if (depth > 0 && (last || start.node(depth - 1).canReplace(start.index(depth - 1), end.indexAfter(depth - 1)))) {
            tr.delete(start.before(depth), end.after(depth))
            return
        }
    }
    var d = 1
    while (d <= start.depth && d <= end.depth) {
        // This matches when from sits at the very start of a depth-d node (only opening tokens lie
        // between), to runs past that node but not to the end of its own depth-d node, both share
        // the parent at d - 1, and that parent accepts the removal. The whole first node is then
        // deleted instead of leaving an empty shell.
        if (from - start.start(d) == start.depth - d && to > start.end(d) && end.end(d) - to != end.depth - d &&
            start.start(d - 1) == end.start(d - 1) && start.node(d - 1).canReplace(start.index(d - 1), end.index(d - 1))
        ) {
            tr.delete(start.before(d), to)
            return
        }
        d++
    }
    tr.delete(from, to)
}

private fun coveredDepths(from: ResolvedPos, to: ResolvedPos): List<Int> {
    val result = mutableListOf<Int>()
    val minDepth = min(from.depth, to.depth)
    // Works outward from the shallower end and stops at the first depth where from is not at the
    // start of that node's content or to is not at its end (allowing only boundary tokens), or
    // where either node is isolating.
    for (d in minDepth downTo 0) {
        val start = from.start(d)
        if (start < from.pos - (from.depth - d) || to.end(d) > to.pos + (to.depth - d) ||
            from.node(d).type.spec.isolating == true || to.node(d).type.spec.isolating == true
        ) break
        if (start == to.start(d) ||
            (d == from.depth && d == to.depth && from.parent.inlineContent && to.parent.inlineContent && d != 0 && to.start(d - 1) == start - 1)
        ) result.add(d)
    }
    return result
}

/**
 * The to field grows as adjacent nodes extend the range; step counts inline nodes for removeMark's
 * adjacency test.
 */
private class MarkRange(val mark: Mark, val from: Int, var to: Int, var step: Int = 0)

fun addMark(tr: Transform, from: Int, to: Int, mark: Mark) {
    val removed = mutableListOf<MarkRange>()
    val added = mutableListOf<MarkRange>()
    var removing: MarkRange? = null
    var adding: MarkRange? = null
    tr.doc.nodesBetween(from, to, { node, pos, parent, _ ->
        if (!node.isInline) return@nodesBetween true
        val marks = node.marks
        // Only inline nodes that lack the mark and whose parent allows its type are changed; each
        // is clipped to from..to.
        if (!mark.isInSet(marks) && parent!!.type.allowsMarkType(mark.type)) {
            val start = max(pos, from)
            val end = min(pos + node.nodeSize, to)
            val newSet = mark.addToSet(marks)
            for (m in marks) {
                // Marks missing from the new set are the ones the added mark excludes, and they
                // are recorded for removal.
                if (!m.isInSet(newSet)) {
                    val r = removing
                    // A removal range grows only for the same mark continuing from its end;
                    // otherwise a new range starts.
                    if (r != null && r.to == start && r.mark.eq(m)) r.to = end
                    else removed.add(MarkRange(m, start, end).also { removing = it })
                }
            }
            val a = adding
            if (a != null && a.to == start) a.to = end
            else added.add(MarkRange(mark, start, end).also { adding = it })
        }
        true
    })
    /**
     * All removals are stepped before any additions.
     */
    removed.forEach { tr.step(RemoveMarkStep(it.from, it.to, it.mark)) }
    added.forEach { tr.step(AddMarkStep(it.from, it.to, it.mark)) }
}

/**
 * Removes [mark] (a [Mark], a [MarkType] or null for all marks) from the inline content in range.
 */
fun removeMark(tr: Transform, from: Int, to: Int, mark: Any?) {
    val matched = mutableListOf<MarkRange>()
    var step = 0
    tr.doc.nodesBetween(from, to, { node, pos, _, _ ->
        if (!node.isInline) return@nodesBetween true
        // step numbers the inline nodes in walk order, so a range extends only from the
        // immediately preceding inline node.
        step++
        val toRemove: List<Mark> = when (mark) {
            is MarkType -> node.marks.filter { it.type == mark }
            is Mark -> if (mark.isInSet(node.marks)) listOf(mark) else emptyList()
            else -> node.marks
        }
        if (toRemove.isNotEmpty()) {
            val end = min(pos + node.nodeSize, to)
            for (style in toRemove) {
                // A matching range that ended at the previous inline node is extended, which
                // merges runs across consecutive nodes.
                val found = matched.lastOrNull { it.step == step - 1 && style.eq(it.mark) }
                if (found != null) {
                    found.to = end
                    found.step = step
                } else {
                    matched.add(MarkRange(style, max(pos, from), end, step))
                }
            }
        }
        true
    })
    matched.forEach { tr.step(RemoveMarkStep(it.from, it.to, it.mark)) }
}

/**
 * Removes the children and marks of the node at [pos] that [parentType] does not allow, and adds
 * what its content needs at the end.
 */
fun clearIncompatible(tr: Transform, pos: Int, parentType: NodeType, startMatch: ContentMatch? = null) {
    // Children are checked in order against the content match. Disallowed children are queued for
    // deletion, and marks the type rejects are removed at once because mark steps shift no
    // positions.
    var match = startMatch ?: parentType.contentMatch
    val node = tr.doc.nodeAt(pos) ?: return
    val replSteps = mutableListOf<Step>()
    var cur = pos + 1
    for (i in 0 until node.childCount) {
        val child = node.child(i)
        val end = cur + child.nodeSize
        val allowed = match.matchType(child.type)
        if (allowed == null) {
            replSteps.add(ReplaceStep(cur, end, Slice.empty))
        } else {
            match = allowed
            for (m in child.marks) if (!parentType.allowsMarkType(m.type)) tr.step(RemoveMarkStep(cur, end, m))
        }
        cur = end
    }
    // When the content cannot end here, the nodes required at the end are inserted at cur, the end
    // of the content, which lies after every queued deletion.
    if (!match.validEnd) {
        val fill = match.fillBefore(Fragment.empty, true)
        if (fill != null) tr.replace(cur, cur, Slice(fill, 0, 0))
    }
    // Deletions run last to first so that each earlier position stays valid.
    for (i in replSteps.indices.reversed()) tr.step(replSteps[i])
}
