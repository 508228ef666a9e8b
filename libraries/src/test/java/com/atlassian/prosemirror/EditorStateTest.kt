/*
 * Drives a PMEditorState through transactions and checks the document text, the selection, stored
 * marks, the undo history and plugin hooks. Each test changes the one mutable state field through
 * dispatch. dispatch builds a transaction, lets the test alter it and replaces the state with the
 * result, so every dispatch is one separate transaction as the history plugin sees it.
 */
package com.atlassian.prosemirror

import com.atlassian.prosemirror.history.HistoryPlugin
import com.atlassian.prosemirror.history.closeHistory
import com.atlassian.prosemirror.history.redo
import com.atlassian.prosemirror.history.undo
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.state.EditorStateConfig
import com.atlassian.prosemirror.state.PMEditorState
import com.atlassian.prosemirror.state.Plugin
import com.atlassian.prosemirror.state.Selection
import com.atlassian.prosemirror.state.TextSelection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class EditorStateTest {
    /**
     * Minimal config for PMEditorState.create: only doc and plugins carry values, and the other
     * three fields stay null.
     */
    private class Config(
        override val doc: Node?,
        override val plugins: List<Plugin<*>>
    ) : EditorStateConfig {
        override val schema: Schema? = null
        override val selection: Selection? = null
        override val storedMarks: List<Mark>? = null
    }

    /**
     * Starts as two paragraphs, ab and cd, with history; a test that needs other plugins replaces
     * it.
     */
    private var state = PMEditorState.create(Config(doc(p("ab"), p("cd")), listOf(HistoryPlugin())))

    /**
     * The change must alter the transaction in place, because its return value is ignored and only
     * tr is applied.
     */
    private fun dispatch(change: (com.atlassian.prosemirror.state.Transaction) -> Unit) {
        val tr = state.tr
        change(tr)
        state = state.apply(tr)
    }

    /**
     * Whole-document text with | between blocks, so ab and cd in two paragraphs read ab|cd.
     */
    private fun text() = state.doc.textBetween(0, state.doc.content.size, "|")

    @Test
    fun typingDeletingAndUndoing() {
        // Position 3 is the end of ab, inside the first paragraph, which opens at 0.
        dispatch { it.setSelection(TextSelection.create(it.doc, 3)) }
        // Fixed times 100 ms apart keep the history grouping of the two insertions independent of
        // the real clock.
        dispatch { it.insertText("X").setTime(1_000) }
        dispatch { it.insertText("Y").setTime(1_100) }
        assertEquals("abXY|cd", text())
        // The cursor moved from 3 past the two typed letters: 3 + 2 = 5.
        assertEquals(5, state.selection.head)

        // deleting across the paragraph boundary joins the two paragraphs
        dispatch { it.closeHistory() }
        // Positions 4 to 7 run from between X and Y to the start of the second paragraph's text,
        // so Y and the boundary go. The closeHistory just before keeps this deletion as its own
        // history event, and it is undone first and alone.
        dispatch { it.delete(4, 7) }
        assertEquals("abXcd", text())

        assertTrue(undo(state) { state = state.apply(it) })
        assertEquals("abXY|cd", text())
        // both letters were typed in one group, so one undo removes them
        assertTrue(undo(state) { state = state.apply(it) })
        assertEquals("ab|cd", text())
        // With nothing left to undo the command reports false; a null dispatch only asks whether
        // it applies.
        assertFalse(undo(state, null))

        // Redo restores the most recently undone event, which is the typing group.
        assertTrue(redo(state) { state = state.apply(it) })
        assertEquals("abXY|cd", text())
    }

    @Test
    fun typingAtACursorInheritsStoredMark() {
        val strong = schema.mark("strong")
        dispatch { it.setSelection(TextSelection.create(it.doc, 2)) }
        dispatch { it.addStoredMark(strong) }
        dispatch { it.insertText("Z") }
        // Position 2 sits between a and the typed Z, and Z is a text node of its own because its
        // marks differ from its neighbours'.
        val z = state.doc.nodeAt(2)!!
        assertEquals("Z", z.text)
        assertTrue(strong.isInSet(z.marks))
        // the mark ends with the typed text
        assertFalse(strong.isInSet(state.doc.nodeAt(3)!!.marks))
    }

    @Test
    fun appendedTransactionsSeeTheNewState() {
        val seen = mutableListOf<String>()
        // A plugin whose appendTransaction only records the document text it is shown and returns
        // null, so no extra transaction follows.
        val listener = object : Plugin<Unit>(com.atlassian.prosemirror.state.PluginSpec()) {
            override val appendTransaction: ((List<com.atlassian.prosemirror.state.Transaction>, PMEditorState, PMEditorState) -> com.atlassian.prosemirror.state.Transaction?) =
                { _, _, newState -> seen.add(newState.doc.textContent); null }
        }
        state = PMEditorState.create(Config(doc(p("ab")), listOf(listener)))
        // Position 3 is the end of ab; the single recorded entry shows the hook ran once, after
        // the insertion was applied.
        dispatch { it.insertText("c", 3) }
        assertEquals(listOf("abc"), seen)
    }
}
