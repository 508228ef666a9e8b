package com.atlassian.android.jira.core.common.internal.presentation.message

import com.google.android.material.snackbar.BaseTransientBottomBar

/**
 * Adds a callback that invokes [callback] when the bar is dismissed, and returns it.
 */
fun <T : BaseTransientBottomBar<T>> BaseTransientBottomBar<T>.onDismiss(callback: (T, Int) -> Unit): BaseTransientBottomBar.BaseCallback<T> {
    // The callback is returned so the caller can later remove it from the bar.
    val baseCallback = object : BaseTransientBottomBar.BaseCallback<T>() {
        override fun onDismissed(transientBottomBar: T, event: Int) {
            callback(transientBottomBar, event)
        }
    }
    addCallback(baseCallback)
    return baseCallback
}
