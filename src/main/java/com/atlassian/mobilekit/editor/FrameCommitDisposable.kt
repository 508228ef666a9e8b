/*
 * Unregisters a frame-commit callback from the view's ViewTreeObserver when the Compose effect
 * holding it is disposed.
 */
package com.atlassian.mobilekit.editor

import android.view.View

import androidx.compose.runtime.DisposableEffectResult

private class FrameCommitDisposable(private val view: View, private val callback: Runnable) : DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.unregisterFrameCommitCallback(callback)
    }
}
