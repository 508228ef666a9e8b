package com.atlassian.android.jira.core.common.internal.util.android

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Keeps a snackbar in a coordinator layout above the view that [getTargetView] finds there, and
 * moves it along as that view moves or changes size.
 */
abstract class SnackbarBehavior(context: Context, attrs: AttributeSet) :
    CoordinatorLayout.Behavior<View>(context, attrs) {

    /**
     * The view, found from the coordinator layout, that the snackbar [child] stays above.
     */
    abstract fun View.getTargetView(child: View): View

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        dependency === parent.getTargetView(child)

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Lifted by as much as the target's top lies above the snackbar's bottom; never pushed down.
        child.translationY = minOf(0f, dependency.y - child.bottom)
        return true
    }
}
