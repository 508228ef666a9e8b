/*
 * Maps document positions through edits. A `StepMap` holds one step's changes as flat triples
 * (start, old size, new size), and its `inverted` flag swaps old and new. Mapping a position
 * shifts it by the size changes before it, or places it at the start or end of a range that covers
 * it. A `MapResult` also reports which sides were deleted and a recover code for positions
 * strictly inside a replaced range. `Mapping` chains step maps over the window `from` until `to`.
 * Its mirror pairs link a map to its inverse, so a position deleted by one and restored by the
 * other gets its exact offset back.
 */
package com.atlassian.prosemirror.transform

import kotlin.math.max
import kotlin.math.min

/**
 * A recover value keeps the range index in the low 16 bits and the offset into that range above
 * them. For example, index 2 and offset 5 give 5 * 65536 + 2 = 327682.
 */
private const val LOWER16 = 0xffff
private const val FACTOR16 = 65536

private fun makeRecover(index: Int, offset: Int): Int = index + offset * FACTOR16
private fun recoverIndex(value: Int): Int = value and LOWER16
private fun recoverOffset(value: Int): Int = (value - (value and LOWER16)) / FACTOR16

/**
 * Bit flags combined into `MapResult.delInfo`.
 */
private const val DEL_BEFORE = 1
private const val DEL_AFTER = 2
private const val DEL_ACROSS = 4
private const val DEL_SIDE = 8

/**
 * A position mapped through a change: the new position and what happened to the content around it.
 */
class MapResult(val pos: Int, internal val delInfo: Int, internal val recover: Int?) {
    /**
     * `DEL_SIDE` means the content on the side the position associates with was removed.
     * `deletedBefore` and `deletedAfter` also count `DEL_ACROSS`.
     */
    val deleted: Boolean get() = (delInfo and DEL_SIDE) > 0
    val deletedBefore: Boolean get() = (delInfo and (DEL_BEFORE or DEL_ACROSS)) > 0
    val deletedAfter: Boolean get() = (delInfo and (DEL_AFTER or DEL_ACROSS)) > 0
    val deletedAcross: Boolean get() = (delInfo and DEL_ACROSS) > 0
}

/**
 * Something positions can be mapped through. [assoc] says to which side a position sticks when
 * content is inserted at it (-1: before, 1: after).
 */
interface Mappable {
    fun map(pos: Int, assoc: Int = 1): Int
    fun mapResult(pos: Int, assoc: Int = 1): MapResult
}

/**
 * The changed ranges of one step, as triples (start, old size, new size).
 */
class StepMap(val ranges: List<Int>, val inverted: Boolean = false) : Mappable {

    /**
     * Returns the range's start plus the stored offset. A forward map adds the size changes of
     * earlier ranges to bring the start into new coordinates. An inverted map adds none, because
     * the stored starts are already in its output coordinates.
     */
    fun recover(value: Int): Int {
        var diff = 0
        val index = recoverIndex(value)
        if (!inverted) {
            for (i in 0 until index) diff += ranges[i * 3 + 2] - ranges[i * 3 + 1]
        }
        return ranges[index * 3] + diff + recoverOffset(value)
    }

    override fun mapResult(pos: Int, assoc: Int): MapResult = mapInner(pos, assoc, false) as MapResult

    override fun map(pos: Int, assoc: Int): Int = mapInner(pos, assoc, true) as Int

    /**
     * Walks the ranges in order, summing the size change so far in `diff`, and stops at the first
     * range that starts past `pos`.
     */
    private fun mapInner(pos: Int, assoc: Int, simple: Boolean): Any {
        var diff = 0
        val oldIndex = if (inverted) 2 else 1
        val newIndex = if (inverted) 1 else 2
        var i = 0
        while (i < ranges.size) {
            // Starts of an inverted map are stored in the forward map's old coordinates;
            // subtracting `diff` turns them into this map's input coordinates.
            val start = ranges[i] - if (inverted) diff else 0
            if (start > pos) break
            val oldSize = ranges[i + oldIndex]
            val newSize = ranges[i + newIndex]
            val end = start + oldSize
            if (pos <= end) {
                // For an insertion (old size 0) the side is `assoc`; at a range's start a position
                // sticks left, at its end it sticks right, and inside it `assoc` decides. For
                // example, with ranges [5, 3, 1], `pos` 6 maps to 6 with `assoc` 1 and to 5 with
                // -1, while `pos` 10 becomes 8.
                val side = if (oldSize == 0) assoc else if (pos == start) -1 else if (pos == end) 1 else assoc
                val result = start + diff + if (side < 0) 0 else newSize
                if (simple) return result
                // No recover code when `pos` lies at the boundary that `assoc` points to;
                // otherwise the range index and the offset are packed, e.g. `pos` 6 above gives
                // `makeRecover(0, 1)`.
                val recover = if (pos == (if (assoc < 0) start else end)) null else makeRecover(i / 3, pos - start)
                var del = if (pos == start) DEL_AFTER else if (pos == end) DEL_BEFORE else DEL_ACROSS
                if (if (assoc < 0) pos != start else pos != end) del = del or DEL_SIDE
                return MapResult(result, del, recover)
            }
            diff += newSize - oldSize
            i += 3
        }
        // Past every range, a position just shifts by the total size change.
        return if (simple) pos + diff else MapResult(pos + diff, 0, null)
    }

    /**
     * True when `pos` lies within the range whose index is packed in `recover`.
     */
    internal fun touches(pos: Int, recover: Int): Boolean {
        var diff = 0
        val index = recoverIndex(recover)
        val oldIndex = if (inverted) 2 else 1
        val newIndex = if (inverted) 1 else 2
        var i = 0
        while (i < ranges.size) {
            val start = ranges[i] - if (inverted) diff else 0
            if (start > pos) break
            val oldSize = ranges[i + oldIndex]
            val end = start + oldSize
            if (pos <= end && i == index * 3) return true
            diff += ranges[i + newIndex] - oldSize
            i += 3
        }
        return false
    }

    /**
     * Calls [f] with each changed range: old start, old end, new start, new end.
     */
    fun forEach(f: (oldStart: Int, oldEnd: Int, newStart: Int, newEnd: Int) -> Unit) {
        val oldIndex = if (inverted) 2 else 1
        val newIndex = if (inverted) 1 else 2
        var diff = 0
        var i = 0
        while (i < ranges.size) {
            val start = ranges[i]
            // Inverted maps store new-side starts, so the old start subtracts `diff`; forward maps
            // add `diff` to get the new start.
            val oldStart = start - if (inverted) diff else 0
            val newStart = start + if (inverted) 0 else diff
            val oldSize = ranges[i + oldIndex]
            val newSize = ranges[i + newIndex]
            f(oldStart, oldStart + oldSize, newStart, newStart + newSize)
            diff += newSize - oldSize
            i += 3
        }
    }

    /**
     * The inverse shares the same `ranges` list.
     */
    fun invert(): StepMap = StepMap(ranges, !inverted)

    override fun toString(): String = (if (inverted) "-" else "") + ranges.toString()

    companion object {
        val empty = StepMap(emptyList())

        // One range at 0: a positive `n` inserts `n` there, shifting every later position up by
        // `n`; a negative `n` deletes `-n`.
        fun offset(n: Int): StepMap = if (n == 0) empty else if (n < 0) StepMap(listOf(0, -n, 0)) else StepMap(listOf(0, 0, n))
    }
}

/**
 * A pipeline of step maps, with mirror links between a map and its inverse so that positions
 * deleted by one and restored by the other can be recovered.
 */
class Mapping(
    maps: List<StepMap> = emptyList(),
    private var mirror: MutableList<Int>? = null,
    var from: Int = 0,
    var to: Int = maps.size
) : Mappable {
    private val _maps: MutableList<StepMap> = maps.toMutableList()
    val maps: List<StepMap> get() = _maps

    /**
     * The slice shares this mapping's map list and mirror list; only `from` and `to` are its own.
     */
    fun slice(from: Int = 0, to: Int = _maps.size): Mapping = Mapping(_maps, mirror, from, to)

    /**
     * Unlike `slice`, gets its own copies of the map and mirror lists.
     */
    fun copy(): Mapping = Mapping(_maps.toList(), mirror?.toMutableList(), from, to)

    fun appendMap(map: StepMap, mirrors: Int? = null) {
        _maps.add(map)
        to = _maps.size
        if (mirrors != null) setMirror(_maps.size - 1, mirrors)
    }

    fun appendMapping(mapping: Mapping) {
        val startSize = _maps.size
        for (i in 0 until mapping._maps.size) {
            val mirr = mapping.getMirror(i)
            // A mirror is re-linked only from the later map of a pair, shifted by `startSize`, so
            // each pair is added once.
            appendMap(mapping._maps[i], if (mirr != null && mirr < i) startSize + mirr else null)
        }
    }

    fun getMirror(n: Int): Int? {
        val m = mirror ?: return null
        var i = 0
        while (i < m.size) {
            // Mirrors are stored as flat pairs (n, m): an even index finds its partner at i + 1,
            // an odd one at i - 1.
            if (m[i] == n) return m[i + (if (i % 2 != 0) -1 else 1)]
            i++
        }
        return null
    }

    fun setMirror(n: Int, m: Int) {
        if (mirror == null) mirror = mutableListOf()
        mirror!!.add(n)
        mirror!!.add(m)
    }

    fun appendMappingInverted(mapping: Mapping) {
        val totalSize = mapping._maps.size + _maps.size
        for (i in mapping._maps.size - 1 downTo 0) {
            val mirr = mapping.getMirror(i)
            // Maps are appended in reverse, so map `i` lands at `totalSize - i - 1`. Only a mirror
            // that came later (`mirr` > `i`) is earlier now, and it gets re-linked at `totalSize -
            // mirr - 1`.
            appendMap(mapping._maps[i].invert(), if (mirr != null && mirr > i) totalSize - mirr - 1 else null)
        }
    }

    fun invert(): Mapping {
        val inverse = Mapping()
        inverse.appendMappingInverted(this)
        return inverse
    }

    override fun map(pos: Int, assoc: Int): Int {
        // Without mirrors, each map in the window is applied in turn; with mirrors, the recovery
        // path is used.
        if (mirror != null) return mapInner(pos, assoc, true) as Int
        var p = pos
        for (i in from until to) p = _maps[i].map(p, assoc)
        return p
    }

    override fun mapResult(pos: Int, assoc: Int): MapResult = mapInner(pos, assoc, false) as MapResult

    private fun mapInner(pos: Int, assoc: Int, simple: Boolean): Any {
        var p = pos
        var delInfo = 0
        var i = from
        while (i < to) {
            val map = _maps[i]
            val result = map.mapResult(p, assoc)
            // A position inside a replaced range whose mirror lies later in the window jumps to
            // that mirror and gets its offset back. The maps in between are skipped, and none of
            // their deletion flags are collected.
            if (result.recover != null) {
                val corr = getMirror(i)
                if (corr != null && corr > i && corr < to) {
                    i = corr
                    p = _maps[corr].recover(result.recover)
                    i++
                    continue
                }
            }
            delInfo = delInfo or result.delInfo
            p = result.pos
            i++
        }
        // A result from a whole mapping never carries a recover code.
        return if (simple) p else MapResult(p, delInfo, null)
    }
}

internal fun clampPos(pos: Int, lo: Int, hi: Int) = max(lo, min(hi, pos))
