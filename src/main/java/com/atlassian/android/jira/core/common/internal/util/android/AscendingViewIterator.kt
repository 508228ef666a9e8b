/*
 * Iterates from a view up through its ancestors. It stops after the last parent that is a View,
 * whether the next parent is null or a non-View.
 */
package com.atlassian.android.jira.core.common.internal.util.android

import android.view.View

class AscendingViewIterator(view: View) : Iterator<View> {

    private var nextView: View? = view

    override fun hasNext(): Boolean {
        return nextView != null
    }

    override fun next(): View {
        val next = nextView
        if (next == null) {
            throw NoSuchElementException()
        } else {
            // A non-View parent ends the iteration just as a null does.
            nextView = next.parent as? View
        }
        return next
    }
}
