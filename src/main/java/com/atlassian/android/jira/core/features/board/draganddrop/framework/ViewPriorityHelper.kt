package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.view.View
import android.view.ViewParent
import android.view.Window
import com.atlassian.android.jira.core.common.internal.util.android.traverseForActivity

/**
 * Lowest target priority, given to a view whose parent is the window's decor view.
 * Each further ancestor adds one, so deeper views in the hierarchy get a higher priority.
 */
private const val MIN_TARGET_PRIORITY = -1

// Helper class for TargetCoordinate methods. Counts view depth.
class ViewPriorityHelper(
    private val view: View
) {
    private val window: Window by lazy {
        // Throws if the context has no activity window.
        requireNotNull(view.context.traverseForActivity()?.window)
    }

    /**
     * -1 means "not computed". It equals MIN_TARGET_PRIORITY, so a direct child of the decor view
     * is never cached and is recounted on every call.
     */
    private var cachedPriority = -1

    fun getPriority(): Int {
        if (cachedPriority == -1) {
            var current: ViewParent? = view.parent
            var counter = MIN_TARGET_PRIORITY

            // Stops at the decor view, or at the top of a hierarchy that isn't attached to it
            while (current != null && current != window.decorView) {
                counter++
                current = current.parent
            }

            // A detached hierarchy is not cached, so the count is retried once the view is
            // attached.
            if (current == window.decorView) {
                cachedPriority = counter
            }
        }

        return cachedPriority
    }
}
