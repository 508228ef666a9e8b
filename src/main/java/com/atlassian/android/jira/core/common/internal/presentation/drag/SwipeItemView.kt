/*
 * An item view that states the swipe directions SwipeItemTouchHelperCallback allows.
 */
package com.atlassian.android.jira.core.common.internal.presentation.drag

interface SwipeItemView {
    val swipeFlags: Int
}
