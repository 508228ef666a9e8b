package com.atlassian.prosemirror.state

import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.model.Slice
import com.atlassian.prosemirror.transform.Step
import com.atlassian.prosemirror.transform.Transform

private const val UPDATED_SEL = 1
private const val UPDATED_MARKS = 2
private const val UPDATED_SCROLL = 4

/**
 * A change to an editor state: steps on the document plus selection, stored marks and metadata.
 * Made by [PMEditorState.tr] and applied with [PMEditorState.apply].
 */
class Transaction internal constructor(state: PMEditorState) : Transform(state.doc) {
    val schema: Schema get() = doc.type.schema

    var time: Long = System.currentTimeMillis()
        private set
    private var curSelection: Selection = state.selection
    private var curSelectionFor = 0
    var storedMarks: List<Mark>? = state.storedMarks
        private set
    private var updated = 0
    private val meta = mutableMapOf<String, Any?>()

    /**
     * The failure that stopped this transaction from being built in full, if any.
     */
    var error: Throwable? = null

    /**
     * The selection, mapped through the steps added since it was set.
     */
    var selection: Selection
        get() {
            if (curSelectionFor < steps.size) {
                curSelection = curSelection.map(doc, mapping.slice(curSelectionFor))
                curSelectionFor = steps.size
            }
            return curSelection
        }
        set(value) {
            setSelection(value)
        }

    fun setSelection(selection: Selection): Transaction {
        if (selection.`$from`.doc != doc) {
            throw IllegalArgumentException("Selection passed to setSelection must point at the current document")
        }
        curSelection = selection
        curSelectionFor = steps.size
        updated = (updated or UPDATED_SEL) and UPDATED_MARKS.inv()
        storedMarks = null
        return this
    }

    val selectionSet: Boolean get() = (updated and UPDATED_SEL) > 0

    fun setStoredMarks(marks: List<Mark>?): Transaction {
        storedMarks = marks
        updated = updated or UPDATED_MARKS
        return this
    }

    /**
     * Makes [marks] the stored marks when they differ from the marks at the cursor.
     */
    fun ensureMarks(marks: List<Mark>): Transaction {
        if (!Mark.sameSet(storedMarks ?: selection.`$from`.marks(), marks)) setStoredMarks(marks)
        return this
    }

    fun addStoredMark(mark: Mark): Transaction = ensureMarks(mark.addToSet(storedMarks ?: selection.`$head`.marks()))

    fun removeStoredMark(mark: Any): Transaction {
        val current = storedMarks ?: selection.`$head`.marks()
        return ensureMarks(
            when (mark) {
                is Mark -> mark.removeFromSet(current)
                is com.atlassian.prosemirror.model.MarkType -> mark.removeFromSet(current)
                else -> current
            }
        )
    }

    val storedMarksSet: Boolean get() = (updated and UPDATED_MARKS) > 0

    override fun addStep(step: Step, doc: Node) {
        super.addStep(step, doc)
        updated = updated and UPDATED_MARKS.inv()
        storedMarks = null
    }

    fun setTime(time: Long): Transaction {
        this.time = time
        return this
    }

    fun replaceSelection(slice: Slice): Transaction {
        selection.replace(this, slice)
        return this
    }

    /**
     * Replaces the selection with [node]; with [inheritMarks], an inline node takes the marks at
     * the selection's start.
     */
    fun replaceSelectionWith(node: Node, inheritMarks: Boolean = true): Transaction {
        val selection = this.selection
        var n = node
        if (inheritMarks) {
            n = n.mark(
                storedMarks ?: if (selection.empty) selection.`$from`.marks()
                else (selection.`$from`.marksAcross(selection.`$to`) ?: Mark.none)
            )
        }
        selection.replaceWith(this, n)
        return this
    }

    fun deleteSelection(): Transaction {
        selection.replace(this)
        return this
    }

    /**
     * Inserts [text] at [from]..[to] (default: over the selection), with the stored marks or the
     * marks at that place, and puts the cursor after it when replacing the selection.
     */
    fun insertText(text: String, from: Int? = null, to: Int? = from): Transaction {
        val schema = doc.type.schema
        if (from == null) {
            if (text.isEmpty()) return deleteSelection()
            return replaceSelectionWith(schema.text(text), true)
        }
        val end = to ?: from
        if (text.isEmpty()) return deleteRange(from, end) as Transaction
        var marks = storedMarks
        if (marks == null) {
            val start = doc.resolve(from)
            marks = if (end == from) start.marks() else start.marksAcross(doc.resolve(end))
        }
        replaceRangeWith(from, end, schema.text(text, marks))
        if (!this.selection.empty) setSelection(Selection.near(this.selection.`$to`))
        return this
    }

    /**
     * Stores metadata under [key] (a string, a [Plugin] or a [PluginKey]).
     */
    fun setMeta(key: Any, value: Any?): Transaction {
        meta[metaKey(key)] = value
        return this
    }

    fun getMeta(key: Any): Any? = meta[metaKey(key)]

    /**
     * True when no metadata is attached.
     */
    val isGeneric: Boolean get() = meta.isEmpty()

    fun scrollIntoView(): Transaction {
        updated = updated or UPDATED_SCROLL
        return this
    }

    val scrolledIntoView: Boolean get() = (updated and UPDATED_SCROLL) > 0

    private fun metaKey(key: Any): String = when (key) {
        is String -> key
        is Plugin<*> -> key.key
        is PluginKey<*> -> key.key
        else -> key.toString()
    }
}
