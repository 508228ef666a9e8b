/*
 * Runs an action once on the view's first pre-draw: it unregisters itself from both listener
 * lists, calls the action, then returns shouldDraw to let that frame draw or cancel it.
 */
package com.atlassian.android.jira.core.common.internal.util.android

import android.view.View
import android.view.ViewTreeObserver

/**
 * Task to run when [view] is first laid out into the view tree.
 */
private class Listener<V : View>(
    val view: V,
    val shouldDraw: Boolean,
    val onPreDrawAction: (V) -> Unit
) : ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    override fun onPreDraw(): Boolean {
        view.viewTreeObserver.removeOnPreDrawListener(this)
        view.removeOnAttachStateChangeListener(this)
        onPreDrawAction(view)
        return shouldDraw
    }

    /**
     * While detached it stops waiting, and onViewAttachedToWindow registers it again for the next
     * draw.
     */
    override fun onViewDetachedFromWindow(v: View?) {
        view.viewTreeObserver.removeOnPreDrawListener(this)
    }

    override fun onViewAttachedToWindow(v: View?) {
        view.viewTreeObserver.addOnPreDrawListener(this)
    }
}
