/*
 * Receives undo and redo availability from web content through a JavaScript interface and forwards
 * it, on the main thread, to the callback set by injectDependencies. The raw string pair is kept
 * in lastState so restoreState can replay it to whichever callback is current. Releasing
 * dependencies only clears the callback; lastState survives.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.webkit.JavascriptInterface
import com.atlassian.mobilekit.androidextensions.runOnMainThread
import com.atlassian.mobilekit.hybrid.core.internal.BasicBridge

internal class UndoRedoBridge : BasicBridge() {
    override val name: String = "undoRedoBridge"
    private var onStateChanged: ((canUndo: Boolean, canRedo: Boolean) -> Unit)? = null
    private var lastState: Pair<String?, String?>? = null

    override fun onReleaseDependencies(releaseAll: Boolean) {
        this.onStateChanged = null
    }

    fun injectDependencies(onStateChanged: (canUndo: Boolean, canRedo: Boolean) -> Unit) {
        this.onStateChanged = onStateChanged
    }

    fun restoreState() {
        // Notify listeners again with the last state received, if any.
        lastState?.apply {
            stateChanged(first, second)
        }
    }

    @JavascriptInterface
    fun stateChanged(canUndo: String?, canRedo: String?) {
        runOnMainThread {
            onStateChanged?.invoke(
                // Missing values fall back on `true`
                if (canUndo == null) true else canUndo.isNotFalseBoolean(),
                if (canRedo == null) true else canRedo.isNotFalseBoolean(),
            )
        }
        // Stored on the calling thread right after posting; a replay through restoreState writes
        // the same pair back.
        lastState = canUndo to canRedo
    }
}
