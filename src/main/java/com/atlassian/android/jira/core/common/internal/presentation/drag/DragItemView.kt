/*
 * An item view that states the drag directions SwipeItemTouchHelperCallback allows.
 */
package com.atlassian.android.jira.core.common.internal.presentation.drag

interface DragItemView {
    val dragFlags: Int
}
