/*
 * Defines Slice, a fragment with open depths, its JSON form, and the replace algorithm that
 * splices a slice into a document between two resolved positions. Node.replace checks the open
 * depths, and replaceOuter then descends while both ends stay in the same child. At the level
 * where they part, it deletes and joins (replaceTwoWay), splices flat content, or stitches three
 * parts (replaceThreeWay). For that last case the slice is first resolved in a tree shaped like
 * the target's ancestors (prepareSliceForReplace). Every rebuilt node goes through close, which
 * throws ReplaceError on invalid content; insertInto and removeRange edit a slice's own fragment.
 */
package com.atlassian.prosemirror.model

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

class ReplaceError(message: String) : RuntimeException(message)

/**
 * A piece of a document: a fragment with the depths to which its start and end are "open" (cut
 * through nodes).
 */
class Slice(val content: Fragment, val openStart: Int, val openEnd: Int) {
    /**
     * Open tokens are not counted: content size 10 with openStart 1 and openEnd 1 gives 8.
     */
    val size: Int get() = content.size - openStart - openEnd

    fun insertAt(pos: Int, fragment: Fragment): Slice? {
        // pos counts from the slice's visible start, so openStart is added to get an offset in the
        // fragment; removeBetween shifts both ends the same way.
        val content = insertInto(content, pos + openStart, fragment) ?: return null
        return Slice(content, openStart, openEnd)
    }

    fun removeBetween(from: Int, to: Int): Slice =
        Slice(removeRange(content, from + openStart, to + openStart), openStart, openEnd)

    fun eq(other: Slice): Boolean = content.eq(other.content) && openStart == other.openStart && openEnd == other.openEnd

    override fun toString(): String = "$content($openStart,$openEnd)"

    fun toJSON(): JsonObject? {
        // Empty content serializes to null, which fromJSON turns back into empty.
        if (content.size == 0) return null
        return buildJsonObject {
            put("content", content.toJSON()!!)
            // Zero open depths are left out, and fromJSON reads a missing value as 0.
            if (openStart > 0) put("openStart", JsonPrimitive(openStart))
            if (openEnd > 0) put("openEnd", JsonPrimitive(openEnd))
        }
    }

    companion object {
        val empty = Slice(Fragment.empty, 0, 0)

        fun fromJSON(schema: Schema, json: JsonObject?): Slice {
            if (json == null) return empty
            val openStart = json["openStart"]?.jsonPrimitive?.intOrNull ?: 0
            val openEnd = json["openEnd"]?.jsonPrimitive?.intOrNull ?: 0
            return Slice(Fragment.fromJSON(schema, json["content"] as? JsonArray), openStart, openEnd)
        }

        /**
         * A slice of [fragment] opened as far as possible at both sides ([openIsolating]: also
         * into isolating nodes).
         */
        fun maxOpen(fragment: Fragment, openIsolating: Boolean = true): Slice {
            var openStart = 0
            var openEnd = 0
            var n = fragment.firstChild
            // Descends through first children until a leaf, stopping at an isolating node unless
            // openIsolating is set: [blockquote[paragraph["hi"]]] gives openStart 2, because the
            // text node is a leaf.
            while (n != null && !n.isLeaf && (openIsolating || n.type.spec.isolating != true)) {
                openStart++
                n = n.firstChild
            }
            n = fragment.lastChild
            while (n != null && !n.isLeaf && (openIsolating || n.type.spec.isolating != true)) {
                openEnd++
                n = n.lastChild
            }
            return Slice(fragment, openStart, openEnd)
        }
    }
}

private fun removeRange(content: Fragment, from: Int, to: Int): Fragment {
    val (index, offset) = content.findIndex(from)
    val child = content.maybeChild(index)
    val (indexTo, offsetTo) = content.findIndex(to)
    // A start on a child boundary or inside a text node means the cut is made at this level, so
    // the end must also be a boundary or inside text.
    if (offset == from || child!!.isText) {
        if (offsetTo != to && !content.child(indexTo).isText) throw IndexOutOfBoundsException("Removing non-flat range")
        return content.cut(0, from).append(content.cut(to))
    }
    // Otherwise both ends must lie in the same child; the recursion goes into it with offsets
    // moved past its start and opening token.
    if (index != indexTo) throw IndexOutOfBoundsException("Removing non-flat range")
    return content.replaceChild(index, child.copy(removeRange(child.content, from - offset - 1, to - offset - 1)))
}

private fun insertInto(content: Fragment, dist: Int, insert: Fragment, parent: Node? = null): Fragment? {
    val (index, offset) = content.findIndex(dist)
    val child = content.maybeChild(index)
    // A boundary or a point inside text is spliced at this level; the canReplace check runs only
    // when a parent node is passed.
    if (offset == dist || child!!.isText) {
        if (parent != null && !parent.canReplace(index, index, insert)) return null
        return content.cut(0, dist).append(insert).append(content.cut(dist))
    }
    val inner = insertInto(child.content, dist - offset - 1, insert) ?: return null
    return content.replaceChild(index, child.copy(inner))
}

internal fun Node.replace(from: ResolvedPos, to: ResolvedPos, slice: Slice): Node {
    // The slice cannot open deeper than the insertion point, and the levels below the open parts
    // must line up: from depth 2 with openStart 1 and to depth 3 with openEnd 2 both leave 1.
    if (slice.openStart > from.depth) throw ReplaceError("Inserted content deeper than insertion position")
    if (from.depth - slice.openStart != to.depth - slice.openEnd) throw ReplaceError("Inconsistent open depths")
    return replaceOuter(from, to, slice, 0)
}

private fun replaceOuter(from: ResolvedPos, to: ResolvedPos, slice: Slice, depth: Int): Node {
    val index = from.index(depth)
    val node = from.node(depth)
    // While both ends are in the same child and above where the slice opens, only that child is
    // rebuilt, one level deeper each call.
    if (index == to.index(depth) && depth < from.depth - slice.openStart) {
        val inner = replaceOuter(from, to, slice, depth + 1)
        return node.copy(node.content.replaceChild(index, inner))
    } else if (slice.content.size == 0) {
        // An empty slice is a deletion that joins what stays on either side.
        return close(node, replaceTwoWay(from, to, depth))
    } else if (slice.openStart == 0 && slice.openEnd == 0 && from.depth == depth && to.depth == depth) {
        val parent = from.parent
        val content = parent.content
        return close(parent, content.cut(0, from.parentOffset).append(slice.content).append(content.cut(to.parentOffset)))
    } else {
        val (start, end) = prepareSliceForReplace(slice, from)
        return close(node, replaceThreeWay(from, start, end, to, depth))
    }
}

private fun checkJoin(main: Node, sub: Node) {
    // The node from the later side must have content compatible with the type of the node it is
    // joined onto.
    if (!sub.type.compatibleContent(main.type)) throw ReplaceError("Cannot join ${sub.type.name} onto ${main.type.name}")
}

/**
 * The node on the earlier side is kept as the container of the joined content.
 */
private fun joinable(before: ResolvedPos, after: ResolvedPos, depth: Int): Node {
    val node = before.node(depth)
    checkJoin(node, after.node(depth))
    return node
}

private fun addNode(child: Node, target: MutableList<Node>) {
    val last = target.size - 1
    // Adjacent text nodes with the same markup are merged into one text node.
    if (last >= 0 && child.isText && child.sameMarkup(target[last])) {
        target[last] = (target[last] as TextNode).withText(target[last].text + child.text)
    } else {
        target.add(child)
    }
}

/**
 * Copies the children of the node at depth from start's index up to end's index; a null start
 * means the first child and a null end means past the last.
 */
private fun addRange(start: ResolvedPos?, end: ResolvedPos?, depth: Int, target: MutableList<Node>) {
    val node = (end ?: start)!!.node(depth)
    var startIndex = 0
    val endIndex = end?.index(depth) ?: node.childCount
    if (start != null) {
        startIndex = start.index(depth)
        // A start deeper than depth cuts into its child, which the caller rebuilds on its own, so
        // that child is skipped; a start inside text adds the text after it.
        if (start.depth > depth) {
            startIndex++
        } else if (start.textOffset != 0) {
            addNode(start.nodeAfter!!, target)
            startIndex++
        }
    }
    for (i in startIndex until endIndex) addNode(node.child(i), target)
    // An end inside text at this depth adds the text before it; a deeper end leaves its child to
    // the caller, since endIndex is exclusive.
    if (end != null && end.depth == depth && end.textOffset != 0) addNode(end.nodeBefore!!, target)
}

private fun close(node: Node, content: Fragment): Node {
    if (!node.type.validContent(content)) throw ReplaceError("Invalid content for node ${node.type.name}")
    return node.copy(content)
}

private fun replaceThreeWay(from: ResolvedPos, start: ResolvedPos, end: ResolvedPos, to: ResolvedPos, depth: Int): Fragment {
    val openStart = if (from.depth > depth) joinable(from, start, depth + 1) else null
    val openEnd = if (to.depth > depth) joinable(end, to, depth + 1) else null
    val content = mutableListOf<Node>()
    addRange(null, from, depth, content)
    // When both open sides fall in the same slice child they join into one node and the stitching
    // recurses a level deeper; otherwise each open side is joined on its own around the slice's
    // middle.
    if (openStart != null && openEnd != null && start.index(depth) == end.index(depth)) {
        checkJoin(openStart, openEnd)
        addNode(close(openStart, replaceThreeWay(from, start, end, to, depth + 1)), content)
    } else {
        if (openStart != null) addNode(close(openStart, replaceTwoWay(from, start, depth + 1)), content)
        addRange(start, end, depth, content)
        if (openEnd != null) addNode(close(openEnd, replaceTwoWay(end, to, depth + 1)), content)
    }
    addRange(to, null, depth, content)
    return Fragment(content)
}

private fun replaceTwoWay(from: ResolvedPos, to: ResolvedPos, depth: Int): Fragment {
    val content = mutableListOf<Node>()
    addRange(null, from, depth, content)
    // Below this depth the two sides are joined into the earlier side's node, down to the depth of
    // from.
    if (from.depth > depth) {
        val type = joinable(from, to, depth + 1)
        addNode(close(type, replaceTwoWay(from, to, depth + 1)), content)
    }
    addRange(to, null, depth, content)
    return Fragment(content)
}

private fun prepareSliceForReplace(slice: Slice, along: ResolvedPos): Pair<ResolvedPos, ResolvedPos> {
    // extra is the depth in from's ancestors where the slice content belongs. The content is
    // wrapped in a copy of that ancestor and then of each outer one, so slice offsets resolve in a
    // tree shaped like the target. With from depth 2 and openStart 1, extra is 1 and start
    // resolves at depth 2.
    val extra = along.depth - slice.openStart
    val parent = along.node(extra)
    var node = parent.copy(slice.content)
    for (i in extra - 1 downTo 0) node = along.node(i).copy(Fragment.from(node))
    val start = node.resolveNoCache(slice.openStart + extra)
    val end = node.resolveNoCache(node.content.size - slice.openEnd - extra)
    return Pair(start, end)
}
