package com.atlassian.android.common.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * <p/>
 * An extended SwipeRefreshLayout that makes it possible to dispatch the NestedFling event when
 * the RecyclerView is not in its initial position.
 * <p/>
 * In this implementation of onNestedFling, the vertical velocity is flipped whenever its sign
 * disagrees with the last scrolling direction.
 */
public class FlingEnabledSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Adapter position of the top child above which a fling is reported as consumed.
     */
    private static final int TOP_CHILD_FLING_THRESHOLD = 3;

    /**
     * keeps track of the movement of the Recycler, upward or downwards
     */
    private boolean scrollingDown;

    public FlingEnabledSwipeRefreshLayout(Context context) {
        super(context);
    }

    public FlingEnabledSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Records the direction of the most recent pre-scroll. A dy of 0 counts as not scrolling down.
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);

        // save the information about the scrolling direction:
        // if the movement is downwards, then the value of dy comes positive
        // otherwise, when the movement is upwards, the value of dy is negative
        scrollingDown = (dy > 0);
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // flip the vertical velocity when its sign does not match the last scrolling direction
        if ((velocityY > 0 && !scrollingDown) || (velocityY < 0 && scrollingDown)) {
            // For example, a velocity of 1200 after an upward scroll becomes -1200.
            velocityY = -velocityY;
        }

        // For any target other than a RecyclerView, the incoming consumed flag passes through
        // unchanged.
        if ((target instanceof RecyclerView)) {
            RecyclerView recyclerView = (RecyclerView) target;
            // if the adapter position for the top child is greater than 3, that means that the
            // flinging has happened at a moment when the recyclerView was not in its original
            // position, thus the fling is reported as consumed
            int adapterPosition = recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
            // NO_POSITION (-1) is not above the threshold, so it leaves the fling unconsumed.
            consumed = adapterPosition > TOP_CHILD_FLING_THRESHOLD;
        }

        // The possibly flipped vertical velocity is what the parent handles.
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }
}
