/*
 * A RecyclerView that reports programmatic scroll calls to one optional listener and then hands
 * them to the base class. It also replaces smooth scrolling to a position with a delayed, slower
 * scroll that lines the target item up with the top of the list. scrollToPosition reports
 * onPositionSet with animated false, scrollBy and smoothScrollBy report onScrollBy, and scrollTo
 * reports onScrollTo. smoothScrollToPosition reports nothing. The listener is cleared on detach,
 * so it must be set again after the view is reattached.
 */
package com.atlassian.android.jira.core.features.issue.common

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView which decorates and proxies basic scrolling method to a listener
 */
class ScrollPublishingRecyclerView(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var listener: OnScrollSetListener? = null

    override fun smoothScrollToPosition(position: Int) {
        // Start the smooth scroll after a short delay, at a slower speed.
        // A negative position scrolls to the last item.
        postDelayed({
            val scroller = object : LinearSmoothScroller(context) {
                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // The base value is milliseconds per pixel, so multiplying it by 2 doubles the
                    // scroll time and halves the speed.
                    return super.calculateSpeedPerPixel(displayMetrics) * SCROLL_SPEED_FACTOR
                }

                // Puts the top of the target item at the top of the list, whichever direction the
                // scroll goes.
                override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            }.apply {
                // For example, -1 with 10 items targets position 9. The adapter is read when the
                // delayed block runs, not when the call is made, and checkNotNull throws if no
                // adapter is set by then.
                targetPosition = position.takeIf { it >= 0 } ?: checkNotNull(adapter).itemCount - 1
            }

            // If no layout manager is attached when the delay ends, the scroll is skipped.
            layoutManager?.startSmoothScroll(scroller)
        }, SCROLL_START_DELAY)
    }

    override fun scrollToPosition(position: Int) {
        // The listener is told before the base class moves the list.
        publishPositionSet(position, false)
        super.scrollToPosition(position)
    }

    override fun scrollBy(x: Int, y: Int) {
        publishScrollBy(x, y)
        super.scrollBy(x, y)
    }

    override fun smoothScrollBy(dx: Int, dy: Int) {
        publishScrollBy(dx, dy)
        super.smoothScrollBy(dx, dy)
    }

    override fun scrollTo(x: Int, y: Int) {
        publishScrollTo(x, y)
        super.scrollTo(x, y)
    }

    override fun onDetachedFromWindow() {
        // Clear the listener
        listener = null
        super.onDetachedFromWindow()
    }

    fun setListener(listener: OnScrollSetListener?) {
        this.listener = listener
    }

    private fun publishPositionSet(position: Int, animated: Boolean) {
        listener?.onPositionSet(position, animated)
    }

    private fun publishScrollBy(x: Int, y: Int) {
        listener?.onScrollBy(x, y)
    }

    private fun publishScrollTo(x: Int, y: Int) {
        listener?.onScrollTo(x, y)
    }

    interface OnScrollSetListener {

        fun onPositionSet(position: Int, animated: Boolean)
        fun onScrollBy(x: Int, y: Int)
        fun onScrollTo(x: Int, y: Int)
    }

    open class SimpleOnScrollListener : OnScrollSetListener {

        override fun onPositionSet(position: Int, animated: Boolean) = Unit
        override fun onScrollBy(x: Int, y: Int) = Unit
        override fun onScrollTo(x: Int, y: Int) = Unit
    }

    companion object {

        private const val SCROLL_SPEED_FACTOR = 2F

        /**
         * Delay in milliseconds before the smooth scroll starts.
         */
        private const val SCROLL_START_DELAY = 500L
    }
}
