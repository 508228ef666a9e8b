/*
 * Finds or creates the view group that holds keyboard toolbar content for a view. getToolbar first
 * reuses a toolbar inside an ancestor tagged as a container; otherwise findSuitableParent picks a
 * host, which is tagged and gets a themed toolbar layout appended.
 */
package com.atlassian.android.jira.core.common.internal.presentation.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils

internal fun View.getToolbar(): ViewGroup {
    // The search starts with this view's parents, and the nearest group tagged true wins.
    val container = JiraViewUtils.getParents(this).firstNotNullOfOrNull {
        (it as? ViewGroup)?.takeIf { group -> group.getTag(R.id.is_keyboard_toolbar_container) == true }
    }
    // Only direct children with the toolbar id count, so a tagged container without one falls
    // through and a new toolbar is created.
    val tool = container?.children?.mapNotNull { it as? ViewGroup }?.firstOrNull { it.id == R.id.keyboard_toolbar }

    if (tool != null) return tool

    // The search includes this view itself; with no CoordinatorLayout or FrameLayout in the chain,
    // it throws.
    val parentCandidate = findSuitableParent() ?: throw NoSuchElementException("no suitable parent found")
    parentCandidate.setTag(R.id.is_keyboard_toolbar_container, true) // marking that this added toolbar is by us
    val inflater = LayoutInflater.from(context)
    val toolbarLayout =
        inflater.inflate(R.layout.keyboard_toolbar_layout, parentCandidate, false) as ViewGroup

    // Background and elevation come from the theme. Elevation is 0 when the attribute is unset,
    // and recycle releases the attribute array.
    val attrs = parentCandidate.context.theme
        .obtainStyledAttributes(R.styleable.KeyboardToolbar)
    toolbarLayout.background =
        attrs.getDrawable(R.styleable.KeyboardToolbar_keyboardToolbarBackground)
    toolbarLayout.elevation =
        attrs.getDimension(R.styleable.KeyboardToolbar_keyboardToolbarElevation, 0f)
    attrs.recycle()

    parentCandidate.addView(toolbarLayout)
    return toolbarLayout
}

/**
 * Walks up from this view: a [CoordinatorLayout] or the content frame wins at once,
 * otherwise the outermost [FrameLayout] found is used.
 */
private fun View.findSuitableParent(): ViewGroup? {
    var view: View? = this
    var fallback: ViewGroup? = null
    do {
        if (view is CoordinatorLayout) return view
        if (view is FrameLayout) {
            if (view.id == android.R.id.content) return view
            fallback = view
        }
        // A parent that is not a View, as at the top of the hierarchy, ends the loop.
        view = view?.parent as? View
    } while (view != null)
    return fallback
}
