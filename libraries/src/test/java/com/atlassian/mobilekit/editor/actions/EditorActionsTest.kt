/*
 * Exercises editing on AdfEditorState: toggling a mark, the bullet and ordered list menu actions,
 * and how applyTransaction handles a block that throws. JUnit creates a new instance for each
 * test, so each test starts from its own two-paragraph document built by the string helpers. Each
 * test sets a selection by ProseMirror position, runs the action, and compares the state's
 * document with the expected JSON.
 */
package com.atlassian.mobilekit.editor.actions

import com.atlassian.mobilekit.adf.schema.adfSchema
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.actions.nodes.ToggleBulletListMenuAction
import com.atlassian.mobilekit.editor.actions.nodes.ToggleOrderedListMenuAction
import com.atlassian.mobilekit.editor.safelyParseContent
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.parser.JSON
import com.atlassian.prosemirror.state.TextSelection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EditorActionsTest {

    private fun doc(vararg blocks: String) = """{"type":"doc","version":1,"content":[${blocks.joinToString(",")}]}"""

    private fun p(vararg inline: String) = """{"type":"paragraph","content":[${inline.joinToString(",")}]}"""

    private fun text(text: String, vararg marks: String) =
        if (marks.isEmpty()) """{"type":"text","text":"$text"}"""
        else """{"type":"text","text":"$text","marks":[${marks.joinToString(",") { """{"type":"$it"}""" }}]}"""

    private fun list(type: String, vararg items: String) =
        """{"type":"$type","content":[${items.joinToString(",") { """{"type":"listItem","content":[$it]}""" }}]}"""

    private val state = AdfEditorState(safelyParseContent(adfSchema, doc(p(text("hello world")), p(text("next"))))!!)

    private fun assertDoc(expected: String) = assertEquals(JSON.parseToJsonElement(expected), state.doc.toJSON())

    @Test
    fun markIsToggledOnAndOffTheSelectedText() {
        // Position 0 is before the first paragraph and 1 is its start, so the range 1 to 6 covers
        // the five letters of "hello".
        state.mainSelection = TextSelection.create(state.doc, 1, 6)

        state.toggleMark(adfSchema.marks.getValue("strong"))
        assertDoc(doc(p(text("hello", "strong"), text(" world")), p(text("next"))))

        // Toggling over the same range again removes the mark, and the two text nodes merge back
        // into one.
        state.toggleMark(adfSchema.marks.getValue("strong"))
        assertDoc(doc(p(text("hello world")), p(text("next"))))
    }

    @Test
    fun listIsToggledOnConvertedAndOffAroundTheCursorsParagraph() {
        // A collapsed cursor at position 3 sits inside "hello", so the list actions work on the
        // first paragraph.
        state.mainSelection = TextSelection.create(state.doc, 3)

        ToggleBulletListMenuAction(InputMethod.TOOLBAR).process(state, null)
        assertDoc(doc(list("bulletList", p(text("hello world"))), p(text("next"))))

        // The ordered list action converts the existing bullet list rather than nesting it, so the
        // first child becomes an orderedList.
        ToggleOrderedListMenuAction(InputMethod.TOOLBAR).process(state, null)
        assertEquals(listOf("orderedList", "paragraph"), List(2) { state.doc.child(it).type.name })

        // Running the same action again lifts the paragraph out of the list.
        ToggleOrderedListMenuAction(InputMethod.TOOLBAR).process(state, null)
        assertDoc(doc(p(text("hello world")), p(text("next"))))
    }

    @Test
    fun transactionWhoseBlockThrowsLeavesTheDocumentAsItWas() {
        // The exception does not escape applyTransaction, since the test goes on to its assertion.
        // The insert made before the throw is discarded.
        state.applyTransaction {
            insertText("X", 1)
            throw IllegalStateException("failed halfway")
        }
        assertDoc(doc(p(text("hello world")), p(text("next"))))
    }
}
