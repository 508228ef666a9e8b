/*
 * Keeps a listener's registration with a drag delegate in step with the view's window attachment.
 * It registers on attach and unregisters on detach.
 */
package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.view.View

interface DragDelegate {
    fun registerOnDragListener(listener: DragEventListener)
    fun unregisterOnDragListener(listener: DragEventListener)
}

fun View.attach(
    delegate: DragDelegate,
    listener: DragEventListener
) {
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewDetachedFromWindow(view: View) {
            delegate.unregisterOnDragListener(listener)
        }

        override fun onViewAttachedToWindow(view: View) {
            delegate.registerOnDragListener(listener)
        }
    })

    // Attach callbacks fire only on later attaches, so a view already in a window is registered
    // here.
    if (isAttachedToWindow) {
        delegate.registerOnDragListener(listener)
    }
}
