/*
 * Structural edits (lift, wrap, block type change, markup change, split, join) together with the
 * checks that say where they are valid (liftTarget, findWrapping, canSplit, canJoin, joinPoint,
 * insertPoint). The checks only read schema content matches. Callers pass their result, such as a
 * target depth or wrapper list, to the matching edit. Each edit except setNodeMarkup's leaf case
 * issues structural ReplaceStep or ReplaceAroundStep steps with structure set, so a bad position
 * fails instead of deleting content.
 */
package com.atlassian.prosemirror.transform

import com.atlassian.prosemirror.model.Attrs
import com.atlassian.prosemirror.model.ContentMatch
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeBase
import com.atlassian.prosemirror.model.NodeRange
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.Slice

/**
 * Cutting children start..end out of node is valid when the remaining content before start and the
 * remaining content after end are each valid on their own.
 */
private fun canCut(node: Node, start: Int, end: Int): Boolean =
    (start == 0 || node.canReplace(start, node.childCount)) && (end == node.childCount || node.canReplace(0, end))

/**
 * The depth to which the content of [range] can be lifted, or null when it can't be lifted.
 */
fun liftTarget(range: NodeRange): Int? {
    // Climbs from the range's depth. A depth shallower than the range whose node accepts the
    // range's children at its index span is returned. Climbing stops at the document, at an
    // isolating node, or where the span cannot be cut out.
    val parent = range.parent
    val content = parent.content.cutByIndex(range.startIndex, range.endIndex)
    var depth = range.depth
    while (true) {
        val node = range.`$from`.node(depth)
        val index = range.`$from`.index(depth)
        val endIndex = range.`$to`.indexAfter(depth)
        if (depth < range.depth && node.canReplace(index, endIndex, content)) return depth
        if (depth == 0 || node.type.spec.isolating == true || !canCut(node, index, endIndex)) break
        depth--
    }
    return null
}

fun lift(tr: Transform, range: NodeRange, target: Int) {
    val from = range.`$from`
    val to = range.`$to`
    val depth = range.depth
    val gapStart = from.before(depth + 1)
    val gapEnd = to.after(depth + 1)
    var start = gapStart
    var end = gapEnd
    var before = Fragment.empty
    var openStart = 0
    var d = depth
    var splitting = false
    // At each level being removed, a range that does not begin at the node's start keeps an empty
    // open copy of that node before it, and every outer level does the same. Otherwise start moves
    // back one token to take in the node's opening.
    while (d > target) {
        if (splitting || from.index(d) > 0) {
            splitting = true
            before = Fragment.from(from.node(d).copy(before))
            openStart++
        } else {
            start--
        }
        d--
    }
    var after = Fragment.empty
    var openEnd = 0
    d = depth
    splitting = false
    while (d > target) {
        // This mirrors the start side: trailing siblings keep open copies after the gap, otherwise
        // end moves forward over the closing token.
        if (splitting || to.after(d + 1) < to.end(d)) {
            splitting = true
            after = Fragment.from(to.node(d).copy(after))
            openEnd++
        } else {
            end++
        }
        d--
    }
    // insert = before.size - openStart puts the gap right after before's closing tokens. Example:
    // a sole paragraph in a blockquote lifted to 0 widens start and end by one token each with an
    // empty slice, removing the blockquote's tokens.
    tr.step(ReplaceAroundStep(start, end, gapStart, gapEnd, Slice(before.append(after), openStart, openEnd), before.size - openStart, true))
}

/**
 * The wrappers (outermost first) that put the content of [range] inside a node of [nodeType], or
 * null when no wrapping fits.
 */
fun findWrapping(range: NodeRange, nodeType: NodeType, attrs: Attrs? = null, innerRange: NodeRange = range): List<NodeBase>? {
    // Result order is the outer wrappers, then nodeType with attrs, then the inner wrappers, which
    // get null attrs.
    val around = findWrappingOutside(range, nodeType) ?: return null
    val inner = findWrappingInside(innerRange, nodeType) ?: return null
    return around.map { NodeBase(it, null) } + NodeBase(nodeType, attrs) + inner.map { NodeBase(it, null) }
}

private fun findWrappingOutside(range: NodeRange, type: NodeType): List<NodeType>? {
    val parent = range.parent
    // The outermost type needed around nodeType must be able to replace the range in its parent.
    val around = parent.contentMatchAt(range.startIndex).findWrapping(type) ?: return null
    val outer = if (around.isNotEmpty()) around[0] else type
    return if (parent.canReplaceWith(range.startIndex, range.endIndex, outer)) around else null
}

private fun findWrappingInside(range: NodeRange, type: NodeType): List<NodeType>? {
    val parent = range.parent
    val startIndex = range.startIndex
    val endIndex = range.endIndex
    val inner = parent.child(startIndex)
    // The inner wrappers lead from nodeType to the first child's type. The innermost of them must
    // then accept every child in the range and end in a valid state.
    val inside = type.contentMatch.findWrapping(inner.type) ?: return null
    val lastType = if (inside.isNotEmpty()) inside[inside.size - 1] else type
    var innerMatch: ContentMatch? = lastType.contentMatch
    var i = startIndex
    while (innerMatch != null && i < endIndex) innerMatch = innerMatch.matchType(parent.child(i++).type)
    if (innerMatch == null || !innerMatch.validEnd) return null
    return inside
}

fun wrap(tr: Transform, range: NodeRange, wrappers: List<NodeBase>) {
    var content = Fragment.empty
    // Wrappers are built innermost first, and each nested result must be complete content for the
    // wrapper around it.
    for (i in wrappers.indices.reversed()) {
        if (content.size != 0) {
            val match = wrappers[i].type.contentMatch.matchFragment(content)
            if (match == null || !match.validEnd) throw TransformError("Wrapper type given to Transform.wrap does not form valid content of its parent wrapper")
        }
        content = Fragment.from(wrappers[i].type.create(wrappers[i].attrs, content))
    }
    val start = range.start
    val end = range.end
    // The whole range is the gap. insert equals the wrapper count, putting the gap after every
    // opening token. Example: two wrappers give slice size 4 and insert 2.
    tr.step(ReplaceAroundStep(start, end, start, end, Slice(content, 0, 0), wrappers.size, true))
}

fun setBlockType(tr: Transform, from: Int, to: Int, type: NodeType, attrs: Attrs?) {
    if (!type.isTextblock) throw TransformError("Type given to setBlockType should be a textblock")
    val mapFrom = tr.steps.size
    tr.doc.nodesBetween(from, to, { node, pos, _, _ ->
        if (node.isTextblock && !node.hasMarkup(type, attrs) && canChangeType(tr.doc, tr.mapping.slice(mapFrom).map(pos), type)) {
            tr.clearIncompatible(tr.mapping.slice(mapFrom).map(pos, 1), type)
            val mapping = tr.mapping.slice(mapFrom)
            val startM = mapping.map(pos, 1)
            val endM = mapping.map(pos + node.nodeSize, 1)
            // The node's content (startM+1..endM-1) is kept as the gap, and insert 1 puts it
            // inside the new textblock.
            tr.step(ReplaceAroundStep(startM, endM, startM + 1, endM - 1, Slice(Fragment.from(type.create(attrs, null, node.marks)), 0, 0), 1, true))
            // Returning false stops the walk from descending into the converted textblock.
            false
        } else true
    })
}

private fun canChangeType(doc: Node, pos: Int, type: NodeType): Boolean {
    val p = doc.resolve(pos)
    val index = p.index()
    return p.parent.canReplaceWith(index, index + 1, type)
}

/**
 * Changes the type, attributes and marks of the node at [pos] (null keeps the type).
 */
fun setNodeMarkup(tr: Transform, pos: Int, type: NodeType?, attrs: Attrs?, marks: List<Mark>?) {
    val node = tr.doc.nodeAt(pos) ?: throw TransformError("No node at given position")
    val newType = type ?: node.type
    val newNode = node.keepFields(newType.create(attrs, null, marks ?: node.marks))
    // A leaf has no content to keep, so it is replaced whole.
    if (node.isLeaf) {
        tr.replaceWith(pos, pos + node.nodeSize, newNode)
        return
    }
    if (!newType.validContent(node.content)) throw TransformError("Invalid content for node type ${newType.name}")
    // Only the node's opening and closing tokens change; its content is the gap.
    tr.step(ReplaceAroundStep(pos, pos + node.nodeSize, pos + 1, pos + node.nodeSize - 1, Slice(Fragment.from(newNode), 0, 0), 1, true))
}

/**
 * Whether splitting at [pos] to [depth] (with the node types after the split in [typesAfter])
 * gives valid content.
 */
fun canSplit(doc: Node, pos: Int, depth: Int = 1, typesAfter: List<NodeBase?>? = null): Boolean {
    val p = doc.resolve(pos)
    // typesAfter runs outermost first: index 0 is for depth base + 1 and the last entry is for the
    // innermost split node.
    val base = p.depth - depth
    val innerType = typesAfter?.getOrNull(typesAfter.size - 1) ?: p.parent
    // At the innermost level, the content before the split must stay valid, and the content after
    // it must suit innerType.
    if (base < 0 || p.parent.type.spec.isolating == true ||
        !p.parent.canReplace(p.index(), p.parent.childCount) ||
        !innerType.type.validContent(p.parent.content.cutByIndex(p.index(), p.parent.childCount))
    ) return false
    var d = p.depth - 1
    var i = depth - 2
    while (d > base) {
        val node = p.node(d)
        val index = p.index(d)
        if (node.type.spec.isolating == true) return false
        var rest = node.content.cutByIndex(index, node.childCount)
        val overrideChild = typesAfter?.getOrNull(i + 1)
        // An override for the level below replaces the first child of the remaining content before
        // validation.
        if (overrideChild != null) rest = rest.replaceChild(0, overrideChild.type.create(overrideChild.attrs))
        val after = typesAfter?.getOrNull(i) ?: node
        if (!node.canReplace(index + 1, node.childCount) || !after.type.validContent(rest)) return false
        d--
        i--
    }
    // Finally, the node at base must accept a new sibling after index. Example: a one-level split
    // inside a paragraph skips the loop and asks whether the paragraph's parent takes another
    // paragraph.
    val index = p.indexAfter(base)
    val baseType = typesAfter?.getOrNull(0)
    return p.node(base).canReplaceWith(index, index, baseType?.type ?: p.node(base + 1).type)
}

fun split(tr: Transform, pos: Int, depth: Int = 1, typesAfter: List<NodeBase?>?) {
    val p = tr.doc.resolve(pos)
    var before = Fragment.empty
    var after = Fragment.empty
    var d = p.depth
    val e = p.depth - depth
    var i = depth - 1
    // before collects closing copies and after collects opening nodes for each of the depth
    // levels, so the open slice inserts only boundary tokens. Example: depth 1 in a paragraph
    // inserts one closing and one opening paragraph token.
    while (d > e) {
        before = Fragment.from(p.node(d).copy(before))
        val typeAfter = typesAfter?.getOrNull(i)
        after = Fragment.from(if (typeAfter != null) typeAfter.type.create(typeAfter.attrs, after) else p.node(d).copy(after))
        d--
        i--
    }
    tr.step(ReplaceStep(pos, pos, Slice(before.append(after), depth, depth), true))
}

/**
 * The nodes join when a is not a leaf and can take b's content appended.
 */
private fun joinable(a: Node?, b: Node?): Boolean = a != null && b != null && !a.isLeaf && a.canAppend(b)

/**
 * Whether the nodes before and after [pos] can be joined.
 */
fun canJoin(doc: Node, pos: Int): Boolean {
    val p = doc.resolve(pos)
    val index = p.index()
    // The parent must also accept one fewer child.
    return joinable(p.nodeBefore, p.nodeAfter) && p.parent.canReplace(index, index + 1)
}

/**
 * The nearest position at or around [pos] (looking in direction [dir]) where two nodes can be joined.
 */
fun joinPoint(doc: Node, pos: Int, dir: Int = -1): Int? {
    val p = doc.resolve(pos)
    var position = pos
    var d = p.depth
    while (true) {
        val before: Node?
        val after: Node?
        var index = p.index(d)
        // At the innermost level the nodes around pos are compared. Higher up, the ancestor below
        // d is paired with its sibling in direction dir, and position moves to that ancestor's
        // edge.
        if (d == p.depth) {
            before = p.nodeBefore
            after = p.nodeAfter
        } else if (dir > 0) {
            before = p.node(d + 1)
            index++
            after = p.node(d).maybeChild(index)
        } else {
            before = p.node(d).maybeChild(index - 1)
            after = p.node(d + 1)
        }
        // A textblock before the point is never joined here.
        if (before != null && !before.isTextblock && joinable(before, after) && p.node(d).canReplace(index, index + 1)) return position
        if (d == 0) break
        position = if (dir < 0) p.before(d) else p.after(d)
        d--
    }
    return null
}

fun join(tr: Transform, pos: Int, depth: Int) {
    // Removes depth closing tokens and depth opening tokens around pos. Example: depth 1 between
    // two paragraphs removes one closing and one opening paragraph token.
    tr.step(ReplaceStep(pos - depth, pos + depth, Slice.empty, true))
}

/**
 * A position at or near [pos] where a node of [nodeType] can be inserted, or null.
 */
fun insertPoint(doc: Node, pos: Int, nodeType: NodeType): Int? {
    val p = doc.resolve(pos)
    if (p.parent.canReplaceWith(p.index(), p.index(), nodeType)) return pos
    // At the start of the parent, climbs while each ancestor index is 0 and returns the position
    // before the first level that accepts the type. Example: at the start of a paragraph, the
    // document's acceptance gives the position before the paragraph.
    if (p.parentOffset == 0) {
        for (d in p.depth - 1 downTo 0) {
            val index = p.index(d)
            if (p.node(d).canReplaceWith(index, index, nodeType)) return p.before(d + 1)
            if (index > 0) return null
        }
    }
    // At the end of the parent, this mirrors the start case, climbing while the position is after
    // the last child.
    if (p.parentOffset == p.parent.content.size) {
        for (d in p.depth - 1 downTo 0) {
            val index = p.indexAfter(d)
            if (p.node(d).canReplaceWith(index, index, nodeType)) return p.after(d + 1)
            if (index < p.node(d).childCount) return null
        }
    }
    return null
}
