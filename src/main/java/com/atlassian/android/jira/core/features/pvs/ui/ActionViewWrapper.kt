/*
 * Wraps a single action view in a FrameLayout that takes part in collapsible action view
 * expansion. On expand it stretches itself to fill its parent, passes the event on to the child if
 * the child is collapsible, and then notifies the callbacks. Collapse passes the event on and
 * notifies in the same order.
 */
package com.atlassian.android.jira.core.features.pvs.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.view.CollapsibleActionView

class ActionViewWrapper(
    context: Context,
    private val callbacks: Callbacks
) : FrameLayout(context), CollapsibleActionView {

    interface Callbacks {
        fun onExpanded(actionView: View)
        fun onCollapsed(actionView: View)
    }

    override fun onActionViewExpanded() {
        assertChildren()
        val wrapper = this.layoutParams
            ?: error("ActionViewWrapper has no LayoutParams")
        wrapper.width = ViewGroup.LayoutParams.MATCH_PARENT
        wrapper.height = ViewGroup.LayoutParams.MATCH_PARENT
        val actionView = getChildAt(0)
        if (actionView is CollapsibleActionView) {
            actionView.onActionViewExpanded()
        }
        callbacks.onExpanded(actionView)
    }

    override fun onActionViewCollapsed() {
        assertChildren()
        val actionView = getChildAt(0)
        if (actionView is CollapsibleActionView) {
            actionView.onActionViewCollapsed()
        }
        callbacks.onCollapsed(actionView)
    }

    private fun assertChildren() {
        // Both paths read child 0, so a wrapper with zero children or several children fails fast
        // here with an IllegalArgumentException.
        require(childCount == 1) { "ActionViewWrapper must have exactly one child" }
    }
}
