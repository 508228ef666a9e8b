/*
 * Wraps a Kotlin lambda as a global layout listener that runs the lambda on every layout pass.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.view.ViewTreeObserver

private class GlobalLayoutListenerSam(private val function: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        function.invoke()
    }
}
