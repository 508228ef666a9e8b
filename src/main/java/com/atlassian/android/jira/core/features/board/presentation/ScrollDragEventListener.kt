package com.atlassian.android.jira.core.features.board.presentation

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_DRAGGING
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import kotlin.math.sign

/**
 * Notifies once when a drag starts and again whenever the drag reverses direction. Zero deltas and
 * settling scrolls never notify.
 */
open class ScrollDragEventListener(
    val onScrolledPositiveDirection: () -> Unit,
    val onScrolledNegativeDirection: () -> Unit,
    val orientation: ScrollOrientation
) : RecyclerView.OnScrollListener() {

    /**
     * Holds -1, 0 or 1 from the delta's sign. 0 means no direction yet.
     */
    private var currentScrollDirection = 0
    private var fingerLifted: Boolean = false
    /**
     * 0 is SCROLL_STATE_IDLE.
     */
    private var currentScrollState: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        Sawyer.safe.d(TAG, "on scrolled: dx = $dx dy =$dy")
        val scrollDirection = when (orientation) {
            ScrollOrientation.HORIZONTAL -> (dx).sign
            ScrollOrientation.VERTICAL -> (dy).sign
        }

        /**
         * Only react when the user drags and the finger was lifted since the last event or the scroll direction changed.
         */

        if (fingerLifted || currentScrollDirection != scrollDirection) {
            //If SCROLL_STATE_DRAGGING event occurs and finger was lifted in the last event
            if (currentScrollState == SCROLL_STATE_DRAGGING) {
                //Consume the fact that scroll state has been changed
                fingerLifted = false
                //Notify about the direction we have started to scroll in
                when (scrollDirection) {
                    -1 -> onScrolledNegativeDirection.invoke()
                    1 -> onScrolledPositiveDirection.invoke()
                    else -> {
                        /** Ignore rest of the cases.*/
                    }
                }
            }
        }
        // This is recorded even when nothing fired, so a steady drag in one direction notifies
        // only once.
        currentScrollDirection = scrollDirection
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        Sawyer.safe.d(
            TAG,
            when (newState) {
                SCROLL_STATE_IDLE -> "IDLE"
                SCROLL_STATE_DRAGGING -> "DRAGGING"
                else -> "SETTLING"
            }
        )
        // onScrolled checks this, so deltas that arrive while settling after a fling are ignored.
        this.currentScrollState = newState
        /**
         * Reset scroll direction in IDLE scroll state to distinguish between forward and backward scroll when scrolling manually
         */
        if (newState == SCROLL_STATE_IDLE) {
            currentScrollDirection = 0
        }
        //The finger is considered lifted in any state other than SCROLL_STATE_DRAGGING; onScrolled consumes it during a drag
        fingerLifted = fingerLifted || newState != SCROLL_STATE_DRAGGING
    }

    enum class ScrollOrientation {
        VERTICAL,
        HORIZONTAL;
    }
}
