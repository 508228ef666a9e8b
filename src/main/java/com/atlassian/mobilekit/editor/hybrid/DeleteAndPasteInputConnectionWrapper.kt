/*
 * Wraps the keyboard's input connection so that a one-character delete arrives as a backspace key
 * press, and pasted rich content goes to a callback. Other deletes fall through to the wrapped
 * connection. Content also falls through when no callback is set or the platform is too old.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.view.inputmethod.InputContentInfo

/**
 * Custom [InputConnectionWrapper] that turns a single-character [deleteSurroundingText]
 * into backspace key events and hands pasted content to [onMediaPasted]
 */
internal class DeleteAndPasteInputConnectionWrapper(inputConnection: InputConnection, private val onMediaPasted: ((Uri) -> Unit)?) :
    InputConnectionWrapper(inputConnection, true) {

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        // Only a delete of exactly one character before the cursor and none after becomes DEL down
        // then up. Because of &&, the up event is sent only if the down event returned true.
        return if (beforeLength == 1 && afterLength == 0) {
            // backspace
            super.sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && super.sendKeyEvent(
                KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            )
        } else super.deleteSurroundingText(beforeLength, afterLength)
    }

    // Intercept pasted content
    override fun commitContent(inputContentInfo: InputContentInfo, flags: Int, opts: Bundle?): Boolean {
        // InputContentInfo.requestPermission needs API 25 (N_MR1). On older versions the content
        // goes straight to the wrapped connection.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            inputContentInfo.requestPermission()
            // With a callback set, the URI is handed over and true is returned, so the wrapped
            // connection never receives the content.
            onMediaPasted?.run {
                invoke(inputContentInfo.contentUri)
                return true
            }
        }
        return super.commitContent(inputContentInfo, flags, opts)
    }
}
