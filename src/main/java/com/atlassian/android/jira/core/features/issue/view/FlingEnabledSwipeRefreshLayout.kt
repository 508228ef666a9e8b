package com.atlassian.android.jira.core.features.issue.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Enables fling for swipe refresh layout. A fling coming from a [RecyclerView] is treated as consumed
 * only when the adapter position of its top child is greater than [TOP_CHILD_FLING_THRESHOLD],
 * otherwise it is treated as not consumed.
 */
internal class FlingEnabledSwipeRefreshLayout : SwipeRefreshLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Direction of the last nested pre-scroll. It is used to correct the sign of the next fling.
     */
    private var scrollingDown: Boolean = false

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        super.onNestedPreScroll(target, dx, dy, consumed)
        scrollingDown = dy > 0
    }

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        var flingVelocityY = velocityY
        // A fling against the recorded direction has its sign flipped. Zero velocity is left
        // unchanged.
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            // Flip the fling when it runs against the last scroll direction.
            flingVelocityY *= -1
        }
        // For a RecyclerView, the incoming consumed flag is ignored. With a threshold of 3, a top
        // child at adapter position 4 or more counts as consumed, while positions 0 to 3 do not.
        val consumedInternalFling = when (target) {
            is RecyclerView -> {
                val topChild = target.getChildAt(0)
                val topChildPosition = target.getChildAdapterPosition(topChild)
                topChildPosition > TOP_CHILD_FLING_THRESHOLD
            }
            else -> consumed
        }
        return super.onNestedFling(target, velocityX, flingVelocityY, consumedInternalFling)
    }

    companion object {
        private const val TOP_CHILD_FLING_THRESHOLD = 3
    }
}
