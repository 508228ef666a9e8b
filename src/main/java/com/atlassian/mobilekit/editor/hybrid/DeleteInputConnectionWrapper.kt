package com.atlassian.mobilekit.editor.hybrid

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

/**
 * Sends a single-character backward delete as a DEL key press instead of a text deletion.
 */
internal class DeleteInputConnectionWrapper(inputConnection: InputConnection) :
    InputConnectionWrapper(inputConnection, true) {

    /**
     * Only a one-character backward delete becomes key events. The result is true only if both are
     * accepted, and the up event is never sent if the down event fails.
     */
    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        return if (beforeLength == 1 && afterLength == 0) {
            // backspace: emulate it with a DEL key down/up pair
            super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                && super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
        } else {
            // other inputs are handled normally
            super.deleteSurroundingText(beforeLength, afterLength)
        }
    }
}
