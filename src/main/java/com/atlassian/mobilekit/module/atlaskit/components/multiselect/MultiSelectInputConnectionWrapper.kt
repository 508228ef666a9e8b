/*
 * Wraps a MultiSelectView's input connection so that before composing text, committing text or
 * printing key events reach the base connection, a cursor inside the tag region is moved to the
 * end of the text. The region ends where the last TagSpan in the array from getSpans ends. The
 * editable is read from the view on each access and must not be null.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

import com.atlassian.mobilekit.module.atlaskit.components.TagSpan

import kotlin.math.min

/**
 * An InputConnectionWrapper to handle composition editing around tags displayed within the input.
 */
class MultiSelectInputConnectionWrapper(
    private val multiSelectView: MultiSelectView,
    baseInputConnection: InputConnection
) : InputConnectionWrapper(baseInputConnection, true) {

    private val editable: Editable
        get() = multiSelectView.text!!

    override fun setComposingText(text: CharSequence?, newCursorPosition: Int): Boolean {
        adjustSelection(editable)
        return super.setComposingText(text, newCursorPosition)
    }

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        adjustSelection(editable)
        return super.commitText(text, newCursorPosition)
    }

    override fun sendKeyEvent(event: KeyEvent?): Boolean {
        // Non-printing keys such as delete pass through without moving the cursor.
        if (event != null && event.isPrintingKey) {
            // keep the cursor out of the tag region
            adjustSelection(editable)
        }
        return super.sendKeyEvent(event)
    }

    private fun getTagRegionEnd(spanned: Spanned): Int {
        val spans = spanned.getSpans(0, spanned.length, TagSpan::class.java)
        return when {
            // With no tags the region end is 0, so no cursor position falls inside it.
            spans.isNotEmpty() -> spanned.getSpanEnd(spans.last())
            else -> 0
        }
    }

    /**
     * Adjust selection for spannables.
     * Move the cursor out of the tag region to the end of the text.
     */
    private fun adjustSelection(spannable: Spannable) {
        // Taking the smaller end checks a reversed selection at its leftmost point; with no
        // selection both are -1, which fails the range check.
        val cursorIndex = min(
            Selection.getSelectionStart(spannable),
            Selection.getSelectionEnd(spannable)
        )
        val tagRegionEnd = getTagRegionEnd(spannable)
        // Example: tags end at 12, cursor at 5 moves to the text length; cursor at 12, just after
        // the last tag, stays.
        if (cursorIndex in 0..(tagRegionEnd - 1)) {
            Selection.setSelection(spannable, spannable.length, spannable.length)
        }
    }
}
