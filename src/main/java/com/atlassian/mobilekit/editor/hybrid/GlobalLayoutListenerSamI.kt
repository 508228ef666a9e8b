/*
 * Public wrapper that turns a Kotlin lambda into a global layout listener, running it on every
 * layout pass.
 */
package com.atlassian.mobilekit.editor.hybrid

import android.view.ViewTreeObserver

class GlobalLayoutListenerSamI(private val function: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        function.invoke()
    }
}
