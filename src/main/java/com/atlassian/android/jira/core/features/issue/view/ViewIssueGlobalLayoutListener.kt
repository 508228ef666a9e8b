/*
 * Tells the presenter when the issue content list changes height. On each global layout, the
 * list's height is compared with the last height seen.
 */
package com.atlassian.android.jira.core.features.issue.view

import android.view.ViewTreeObserver

class ViewIssueGlobalLayoutListener internal constructor(private val fragment: ViewIssueFragment) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reads the height when the listener is built, so the binding must exist at that point.
     */
    var height = requireNotNull(fragment.binding?.contentRv).height

    override fun onGlobalLayout() {
        // Layouts that arrive after the fragment's view is gone are ignored.
        if (fragment.view == null) return
        val newHeight = requireNotNull(fragment.binding?.contentRv).height
        if (height != newHeight) {
            height = newHeight
            fragment.presenter.onViewSizeChanged()
        }
    }
}
