/*
 * Forwards every global layout pass to the given listener while the view is attached. It registers
 * on each attach and unregisters on each detach, so the listener survives the view being detached
 * and reattached.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.view.View
import android.view.ViewTreeObserver

fun View.onEachGlobalLayoutChange(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    AttachChangedListener(listener).also {
        addOnAttachStateChangeListener(it)

        // The attach callback fires only on later attaches, so a view that is already attached is
        // registered here at once.
        if (isAttachedToWindow) {
            it.onViewAttachedToWindow(this)
        }
    }
}

private class AttachChangedListener(private val listener: ViewTreeObserver.OnGlobalLayoutListener) : View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    override fun onViewAttachedToWindow(view: View) {
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onViewDetachedFromWindow(view: View) {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        listener.onGlobalLayout()
    }
}
