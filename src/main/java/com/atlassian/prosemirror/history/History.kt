/*
 * Keeps undo and redo history as plugin state made of two branches, done and undone. Each branch
 * is a flat list of items, and an item carrying a selection bookmark starts a new event.
 * applyTransaction records each document change into done, merging it into the newest event when
 * it comes soon after and touches the last changed range; for changes kept out of history, it only
 * maps the branches. The undo and redo commands pop the newest event from one branch, apply its
 * inverted steps moved over later changes, and record those steps as a new event on the other
 * branch. Their transaction carries the precomputed state in metadata.
 */
package com.atlassian.prosemirror.history

import com.atlassian.prosemirror.state.AllSelection
import com.atlassian.prosemirror.state.NodeSelection
import com.atlassian.prosemirror.state.PMEditorState
import com.atlassian.prosemirror.state.Plugin
import com.atlassian.prosemirror.state.PluginKey
import com.atlassian.prosemirror.state.PluginSpec
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.StateField
import com.atlassian.prosemirror.state.EditorStateConfig
import com.atlassian.prosemirror.state.TextSelection
import com.atlassian.prosemirror.state.Transaction
import com.atlassian.prosemirror.transform.Mappable
import com.atlassian.prosemirror.transform.Mapping
import com.atlassian.prosemirror.transform.Step
import com.atlassian.prosemirror.transform.StepMap
import com.atlassian.prosemirror.transform.Transform
import kotlin.math.max
import kotlin.math.min

/**
 * A selection remembered by position, restored into a later document.
 */
class SelectionBookmark internal constructor(val anchor: Int, val head: Int, private val kind: Int) {
    /**
     * The head of a node selection maps with bias -1, so content inserted right at the node's end
     * is not pulled into the range. Other positions move past content inserted at them.
     */
    fun map(mapping: Mappable): SelectionBookmark =
        SelectionBookmark(mapping.map(anchor, 1), mapping.map(head, if (kind == NODE) -1 else 1), kind)

    /**
     * Positions are clamped into the document, so anchor 12 in a doc of size 8 becomes 8. A node
     * bookmark falls back to a text selection when no selectable node follows the anchor.
     */
    fun resolve(doc: com.atlassian.prosemirror.model.Node): Selection {
        val size = doc.content.size
        if (kind == ALL) return AllSelection(doc)
        val a = min(max(anchor, 0), size)
        val h = min(max(head, 0), size)
        if (kind == NODE) {
            val pos = doc.resolve(a)
            val node = pos.nodeAfter
            if (node != null && NodeSelection.isSelectable(node)) return NodeSelection(pos)
        }
        return TextSelection.between(doc.resolve(a), doc.resolve(h))
    }

    companion object {
        private const val TEXT = 0
        private const val NODE = 1
        private const val ALL = 2

        fun of(selection: Selection): SelectionBookmark = SelectionBookmark(
            selection.anchor, selection.head,
            when (selection) {
                is NodeSelection -> NODE
                is AllSelection -> ALL
                else -> TEXT
            }
        )
    }
}

/**
 * One change in a history branch: the map of a step, the inverted step (null for changes that
 * are not undoable, kept only to map older steps), and the selection before the event it starts.
 */
class Item internal constructor(
    val map: StepMap,
    val step: Step?,
    val selection: SelectionBookmark?,
    internal val mirrorOffset: Int? = null
)

/**
 * The undoable (done) or redoable (undone) events, newest last.
 */
class Branch internal constructor(val items: List<Item>, val eventCount: Int) {

    /**
     * Each step is inverted against docs[i], the document it was applied to. Only the first item
     * gets the bookmark, so one call adds at most one event; with a null bookmark, the steps join
     * the newest event.
     */
    internal fun addTransform(transform: Transform, selection: SelectionBookmark?, depth: Int): Branch {
        val newItems = items.toMutableList()
        var count = eventCount
        var sel = selection
        for (i in transform.steps.indices) {
            val step = transform.steps[i]
            newItems.add(Item(step.getMap(), step.invert(transform.docs[i]), sel))
            if (sel != null) {
                count++
                sel = null
            }
        }
        return Branch(newItems, count).dropOldest(depth)
    }

    /**
     * Maps without steps let older steps be moved over outside changes. A branch with no events
     * has nothing to move, so it is returned as is.
     */
    internal fun addMaps(maps: List<StepMap>): Branch {
        if (eventCount == 0) return this
        return Branch(items + maps.map { Item(it, null, null) }, eventCount)
    }

    /**
     * Adds the maps of [mapping], keeping which map undoes which, so that content deleted by one
     * and restored by its mirror maps back to where it was.
     */
    private fun addMapping(mapping: Mapping): Branch {
        if (eventCount == 0) return this
        val added = mapping.maps.mapIndexed { j, map ->
            val mirror = mapping.getMirror(j)
            // The mirror is stored as a backward distance: map 3 mirroring map 1 stores 2. Only
            // mirrors earlier in the mapping are kept.
            Item(map, null, null, if (mirror != null && mirror < j) j - mirror else null)
        }
        return Branch(items + added, eventCount)
    }

    /**
     * Walks from the oldest item, counting event starts. With eventCount 5 and depth 3, it passes
     * two starts and stops at the third, and every item before that point, maps included, is
     * dropped.
     */
    private fun dropOldest(depth: Int): Branch {
        if (eventCount <= depth) return this
        var toDrop = eventCount - depth
        var i = 0
        while (i < items.size) {
            if (items[i].selection != null) {
                if (toDrop == 0) break
                toDrop--
            }
            i++
        }
        return Branch(items.subList(i, items.size).toList(), depth)
    }

    /**
     * Undoes the newest event on [tr]: its inverted steps, moved over the changes made after it.
     * Returns the branch without the event and the selection to restore, or null when empty.
     */
    internal fun popEvent(tr: Transaction): Pair<Branch, SelectionBookmark>? {
        if (eventCount == 0) return null
        var start = items.size - 1
        while (start >= 0 && items[start].selection == null) start--
        if (start < 0) return null
        val mapping = Mapping()
        for (i in start until items.size) {
            val mirror = items[i].mirrorOffset?.let { i - it }
            // Mirror offsets are turned into indexes within this mapping; a mirror that lies
            // before start is left out.
            mapping.appendMap(items[i].map, if (mirror != null && mirror >= start) mirror - start else null)
        }
        for (i in items.size - 1 downTo start) {
            val item = items[i]
            val step = item.step ?: continue
            val k = i - start
            // slice(k + 1) holds only the maps after item k, which moves the inverted step onto
            // the current document. Steps that no longer map are skipped.
            val mapped = step.map(mapping.slice(k + 1)) ?: continue
            if (tr.maybeStep(mapped).failed == null) {
                // The applied step's map is added as the mirror of item k, so positions deleted by
                // the original step and restored now map back to where they were. A step that
                // fails is dropped without notice.
                mapping.appendMap(tr.mapping.maps[tr.mapping.maps.size - 1], k)
            }
        }
        val selection = items[start].selection!!.map(mapping)
        val remaining = items.subList(0, start).toMutableList()
        val rest = Branch(remaining, eventCount - 1)
        // The older items receive the whole mapping so that they still fit the document after this
        // undo.
        return Pair(rest.addMapping(mapping), selection)
    }
}

/**
 * The history plugin's state.
 */
class HistoryState internal constructor(
    val done: Branch,
    val undone: Branch,
    internal val prevRanges: List<Int>?,
    internal val prevTime: Long
)

/**
 * Set by histTransaction so that applyTransaction takes the new state as is, instead of recording
 * the undo as a change.
 */
private class HistoryMeta(val redo: Boolean, val state: HistoryState)

val historyKey = PluginKey<HistoryState>("history")

private val closeHistoryKey = PluginKey<Any>("closeHistory")

/**
 * Makes the next change start a new undo event.
 */
fun Transaction.closeHistory(): Transaction = setMeta(closeHistoryKey, true)

/**
 * Returns the ranges of the newest map that has any, as flat from/to pairs in the new document.
 * Once one map yields ranges, older maps are not read.
 */
private fun rangesFor(maps: List<StepMap>): List<Int> {
    val result = mutableListOf<Int>()
    for (map in maps.reversed()) {
        if (result.isNotEmpty()) break
        map.forEach { _, _, from, to ->
            result.add(from)
            result.add(to)
        }
    }
    return result
}

/**
 * Starts map with bias 1 and ends with bias -1, so a range never grows. A range whose ends cross
 * after mapping is dropped.
 */
private fun mapRanges(ranges: List<Int>, mapping: Mapping): List<Int> {
    val result = mutableListOf<Int>()
    var i = 0
    while (i < ranges.size) {
        val from = mapping.map(ranges[i], 1)
        val to = mapping.map(ranges[i + 1], -1)
        if (from <= to) {
            result.add(from)
            result.add(to)
        }
        i += 2
    }
    return result
}

/**
 * Only the transaction's first map is checked, and touching counts: a previous range 5..5 followed
 * by typing at 5 is adjacent.
 */
private fun isAdjacentTo(transform: Transform, prevRanges: List<Int>): Boolean {
    if (prevRanges.isEmpty()) return false
    var adjacent = false
    transform.mapping.maps[0].forEach { start, end, _, _ ->
        var i = 0
        while (i < prevRanges.size) {
            if (start <= prevRanges[i + 1] && end >= prevRanges[i]) adjacent = true
            i += 2
        }
    }
    return adjacent
}

private fun applyTransaction(history: HistoryState, state: PMEditorState, tr: Transaction, depth: Int, newGroupDelay: Long): HistoryState {
    val meta = tr.getMeta(historyKey) as HistoryMeta?
    if (meta != null) return meta.state
    // Clearing prevTime makes the next recorded change start a new event.
    if (tr.getMeta(closeHistoryKey) != null) {
        return HistoryState(history.done, history.undone, null, 0)
    }
    if (tr.steps.isEmpty()) return history
    val appended = tr.getMeta("appendedTransaction") as Transaction?
    if (tr.getMeta("addToHistory") == false) {
        return HistoryState(
            history.done.addMaps(tr.mapping.maps),
            history.undone.addMaps(tr.mapping.maps),
            history.prevRanges?.let { mapRanges(it, tr.mapping) },
            history.prevTime
        )
    }
    val composition = appended?.getMeta("composition") ?: tr.getMeta("composition")
    // A zero prevTime always starts an event. Otherwise, appended transactions and compositions
    // join the newest event, and other changes start one when late or not adjacent: prevTime 1000
    // with delay 500 and time 1600 gives 1000 < 1100, so a new event starts.
    val newGroup = history.prevTime == 0L ||
        (appended == null && composition == null &&
            (history.prevTime < tr.time - newGroupDelay || !isAdjacentTo(tr, history.prevRanges ?: emptyList())))
    val prevRanges = if (appended != null) mapRanges(history.prevRanges ?: emptyList(), tr.mapping) else rangesFor(tr.mapping.maps)
    return HistoryState(
        history.done.addTransform(tr, if (newGroup) SelectionBookmark.of(state.selection) else null, depth),
        Branch(emptyList(), 0),
        prevRanges,
        tr.time
    )
}

/**
 * Keeps the undo and redo history of an editor state. Changes within [newGroupDelay] ms of each
 * other that touch adjacent ranges form one undo event; at most [depth] events are kept.
 */
class HistoryPlugin(val depth: Int = 100, val newGroupDelay: Long = 500) : Plugin<HistoryState>(Spec(depth, newGroupDelay)) {
    private class Spec(val depth: Int, val newGroupDelay: Long) : PluginSpec<HistoryState>() {
        override val key: PluginKey<HistoryState> get() = historyKey
        override val state: StateField<HistoryState> = object : StateField<HistoryState> {
            override fun init(config: EditorStateConfig, instance: PMEditorState): HistoryState =
                HistoryState(Branch(emptyList(), 0), Branch(emptyList(), 0), null, 0)

            override fun apply(tr: Transaction, value: HistoryState, oldState: PMEditorState, newState: PMEditorState): HistoryState =
                applyTransaction(value, oldState, tr, depth, newGroupDelay)
        }
    }
}

typealias Command = (PMEditorState, ((Transaction) -> Unit)?) -> Boolean

private fun histTransaction(history: HistoryState, state: PMEditorState, redo: Boolean, depth: Int): Transaction? {
    val tr = state.tr
    val (remaining, selection) = (if (redo) history.undone else history.done).popEvent(tr) ?: return null
    // The selection before this undo or redo becomes the new event's bookmark, so reversing it
    // later restores this selection.
    val bookmark = SelectionBookmark.of(state.selection)
    val added = (if (redo) history.done else history.undone).addTransform(tr, bookmark, depth)
    // prevRanges and prevTime are cleared so that the next edit after an undo or redo starts its
    // own event.
    val newHist = if (redo) HistoryState(added, remaining, null, 0) else HistoryState(remaining, added, null, 0)
    tr.setSelection(selection.resolve(tr.doc))
    return tr.setMeta(historyKey, HistoryMeta(redo, newHist)).scrollIntoView()
}

/**
 * With no dispatch, the command only reports whether an event is available. It returns true even
 * when no transaction comes out.
 */
private fun buildCommand(redo: Boolean): Command = { state, dispatch ->
    val plugin = historyKey.get(state) as HistoryPlugin?
    val hist = historyKey.getState(state)
    if (plugin == null || hist == null || (if (redo) hist.undone else hist.done).eventCount == 0) {
        false
    } else {
        if (dispatch != null) {
            val tr = histTransaction(hist, state, redo, plugin.depth)
            if (tr != null) dispatch(tr)
        }
        true
    }
}

/**
 * Undoes the last change, when there is one.
 */
val undo: Command = buildCommand(false)

/**
 * Redoes the last undone change, when there is one.
 */
val redo: Command = buildCommand(true)

fun undoDepth(state: PMEditorState): Int = historyKey.getState(state)?.done?.eventCount ?: 0

fun redoDepth(state: PMEditorState): Int = historyKey.getState(state)?.undone?.eventCount ?: 0
