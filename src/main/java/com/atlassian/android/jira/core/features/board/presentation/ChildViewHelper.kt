/*
 * Finds the RecyclerView item under a touch point by testing each child against bounds that
 * include item decorations, taken from the layout manager rather than the raw view bounds.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.graphics.Rect
import android.view.View

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

internal class ChildViewHelper(private val recyclerView: RecyclerView) {
    /**
     * The layout manager must already be set when this helper is built.
     */
    private val layoutManager = recyclerView.layoutManager
        ?: throw IllegalArgumentException("Required value was null.")

    /**
     * One Rect is reused for every hit test, so no new Rect is made per child or per call.
     */
    private val childViewRect = Rect()

    /**
     * Coordinates are truncated toward zero, so 10.9 becomes 10.
     */
    fun findViewHolderUnder(x: Float, y: Float): RecyclerView.ViewHolder? =
        findChildViewUnder(x.toInt(), y.toInt())?.let { recyclerView.findContainingViewHolder(it) }

    // Returns the first child whose decorated bounds contain the point.
    private fun findChildViewUnder(x: Int, y: Int): View? {
        // Children are tested in index order, so when bounds overlap the lowest-index child wins.
        for (child in recyclerView.children) {
            childViewRect.apply {
                left = layoutManager.getDecoratedLeft(child)
                top = layoutManager.getDecoratedTop(child)
                right = layoutManager.getDecoratedRight(child)
                bottom = layoutManager.getDecoratedBottom(child)
            }
            // Rect.contains includes the left and top edges but excludes the right and bottom
            // edges.
            if (childViewRect.contains(x, y))
                return child
        }
        return null
    }
}
