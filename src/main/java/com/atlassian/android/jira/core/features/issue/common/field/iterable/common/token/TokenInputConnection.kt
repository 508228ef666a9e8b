/*
 * An InputConnection for TokenEditView that keeps IME edits out of the leading token region and
 * makes deletion remove whole tokens. Before text is composed or committed, and before printing
 * keys, it moves the cursor to the end if it lies among the tokens. Before composing or
 * committing, it also clips the composing region so it starts at the token region end. Done sends
 * the text after the last token to the token adapter with the flag true. Delete keys become
 * deleteSurroundingText calls whose range is widened to whole token spans; the companion helpers
 * are shared with the view.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token

import android.text.Editable
import android.text.Selection
import android.text.SpannableString
import android.view.KeyEvent
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import kotlin.math.max
import kotlin.math.min

internal class TokenInputConnection(
    private val editor: TokenEditView<*, *, *>,
    private val tokenClass: Class<*>
) : BaseInputConnection(editor, true) {

    /**
     * The cursor is fixed before the composing region, and both happen before the default handling
     * inserts text.
     */
    override fun setComposingText(text: CharSequence, newCursorPosition: Int): Boolean {
        adjustSelection(editable, tokenClass)
        adjustComposingRegion()
        return super.setComposingText(text, newCursorPosition)
    }

    override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
        adjustSelection(editable, tokenClass)
        adjustComposingRegion()
        return super.commitText(text, newCursorPosition)
    }

    /**
     * Example with token region end 8: a composing region of 3..10 becomes 8..10, and 2..5 becomes
     * 8..8. Without a composing span the start is negative and nothing changes.
     */
    private fun adjustComposingRegion() {
        val editable = requireNotNull(editable)
        val cspanStart = BaseInputConnection.getComposingSpanStart(SpannableString.valueOf(editable))
        val cspanEnd = BaseInputConnection.getComposingSpanEnd(SpannableString.valueOf(editable))
        val spanStart = min(cspanStart, cspanEnd)
        val spanEnd = max(spanStart, cspanEnd)
        if (spanStart < 0) {
            return
        }
        val tokenEnd = getTokenRegionEnd(editable, tokenClass)
        if (tokenEnd < 0) {
            return
        }
        val start = max(spanStart, tokenEnd)
        val end = max(start, spanEnd)
        setComposingRegion(start, end)
    }

    override fun getEditable(): Editable? {
        return editor.text
    }

    /**
     * tokenEnd is 0 when there are no token spans, otherwise the region end. The cursor used is
     * the text length, not the selection. Example: tokens end at 3 and the text is 6 long, so
     * characters 3..6 go to onTokenChanged with true and the action is consumed. With nothing
     * after the tokens, the default Done handling runs.
     */
    override fun performEditorAction(actionCode: Int): Boolean {
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            finishComposingText()
            val editable: Editable = editable ?: return super.performEditorAction(actionCode)
            val cursor = editable.length
            val tokenEnd = editable.length.takeIf { editable.getSpans(0, it, tokenClass).orEmpty().isNotEmpty() }
                    ?.run { getTokenRegionEnd(editable, tokenClass) } ?: 0
            if (cursor - tokenEnd > 0) {
                editor.tokenAdapter.onTokenChanged(editable.subSequence(tokenEnd, cursor), true)
                return true
            }
        }
        return super.performEditorAction(actionCode)
    }

    /**
     * Example with tokens at 0..4 and 4..8 and the cursor at 8: deleting one character to the left
     * gives the range 7..8. That range overlaps the token at 4..8, so start widens to 4 and four
     * characters are deleted.
     */
    override fun deleteSurroundingText(leftLength: Int, rightLength: Int): Boolean {
        val editable: Editable = editable ?: return super.deleteSurroundingText(leftLength, rightLength)
        var start = max(0, Selection.getSelectionStart(editable) - leftLength)
        var end = min(editable.length, Selection.getSelectionEnd(editable) + rightLength)
        val spans = editable.getSpans(start, end, tokenClass).orEmpty()
        if (spans.isNotEmpty()) {
            start = min(start, editable.getSpanStart(spans[0]))
            end = max(end, editable.getSpanEnd(spans[spans.size - 1]))
        }
        return super.deleteSurroundingText(Selection.getSelectionStart(editable) - start, end - Selection.getSelectionEnd(editable))
    }

    override fun sendKeyEvent(event: KeyEvent): Boolean {
        val keyCode = event.keyCode
        if (keyCode == KeyEvent.KEYCODE_DEL || keyCode == KeyEvent.KEYCODE_FORWARD_DEL) {
            // Deletion happens on key up so that whole tokens are removed at once.
            if (event.action == KeyEvent.ACTION_DOWN) {
                return true
            }
            // On key up, backspace deletes one character to the left and forward delete one to the
            // right, each widened to a whole token by deleteSurroundingText.
            return deleteSurroundingText(
                if (keyCode == KeyEvent.KEYCODE_DEL) 1 else 0,
                if (keyCode == KeyEvent.KEYCODE_FORWARD_DEL) 1 else 0
            )
        } else if (event.isPrintingKey) {
            // Printing keys first move the cursor out of the token region, so typed characters
            // land after the tokens.
            adjustSelection(editable, tokenClass)
        }
        return super.sendKeyEvent(event)
    }

    companion object {

        /**
         * Returns the end of the last span that getSpans reports, or 0 for null text or no tokens.
         * Text from there to the end is treated as the typed query.
         */
        @JvmStatic
        fun getTokenRegionEnd(editable: Editable?, tokenClass: Class<*>): Int {
            if (editable == null) {
                return 0
            }
            val spans: Array<out Any> = editable.getSpans(0, editable.length, tokenClass)
            if (spans.isEmpty()) {
                return 0
            }
            return editable.getSpanEnd(spans[spans.size - 1])
        }

        /**
         * Resets the selection to the end of the [editable] in case the selection is before an output span.
         */
        @JvmStatic
        fun adjustSelection(editable: Editable?, tokenClass: Class<*>) {
            if (editable == null) {
                return
            }
            val selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            val selectionMin = min(selectionStart, selectionEnd)
            // Example with region end 8: a cursor at 5 moves to the end of the text, while a
            // cursor at exactly 8 stays put because the range excludes the region end.
            if (selectionMin in 0 until getTokenRegionEnd(editable, tokenClass)) {
                val eol = editable.length
                Selection.setSelection(editable, eol, eol)
            }
        }
    }
}
