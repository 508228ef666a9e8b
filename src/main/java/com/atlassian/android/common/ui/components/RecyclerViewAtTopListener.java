package com.atlassian.android.common.ui.components;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link RecyclerView.OnScrollListener} that triggers callbacks when the first item
 * in a {@link RecyclerView} is or is not visible.
 */
public abstract class RecyclerViewAtTopListener extends RecyclerView.OnScrollListener {

    /**
     * Means the first item's top must be below -1, that is, at least 2px above the list top.
     */
    private static final int DEFAULT_SLOP = -1;

    private final LinearLayoutManager manager;

    private final int slop;

    /**
     * The list is assumed to start at the top, so the first callback only comes on leaving it.
     */
    private int oldFirstFullyVisible = 0;

    public RecyclerViewAtTopListener(@NonNull final LinearLayoutManager manager) {
        this(manager, DEFAULT_SLOP);
    }

    public RecyclerViewAtTopListener(@NonNull final LinearLayoutManager manager,
                                     final int slop) {
        this.slop = slop;
        this.manager = manager;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        // no-op
    }

    @Override
    public final void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        final int firstVisibleItem = manager.findFirstVisibleItemPosition();
        final int firstVisibleCompletelyVisibleItem = manager.findFirstCompletelyVisibleItemPosition();

        // An empty list produces no callbacks and keeps the stored state.
        final boolean isDataVisible = manager.getItemCount() > 0;

        // Only report transitions between the "at top" and "not at top" states.
        if (isDataVisible) {
            // Only zero versus non-zero matters; this branch always reports 0.
            if (firstVisibleCompletelyVisibleItem == 0 && oldFirstFullyVisible != 0) {
                // 1. Check to see if we are at the top of the list and we where previously at a new position
                onTopItemChanged(firstVisibleCompletelyVisibleItem);

                // Only zero versus non-zero is stored state, so this records that the list is back
                // at the top.
                oldFirstFullyVisible = firstVisibleCompletelyVisibleItem;
            } else if (firstVisibleCompletelyVisibleItem != 0 && oldFirstFullyVisible == 0 &&
                    (
                            firstVisibleItem != 0
                                    // If the first item is still partly shown, it only counts as
                                    // scrolled away once its top has moved above the slop.
                                    || manager.getChildAt(firstVisibleItem).getTop() < slop
                    )) {
                // 2. Check for when we are no longer the first item on the list.
                onTopItemChanged(firstVisibleCompletelyVisibleItem);

                // Any non-zero value, including -1 when no item is fully visible, marks the list
                // as away from the top.
                oldFirstFullyVisible = firstVisibleCompletelyVisibleItem;
            }
        }
    }

    /**
     * Callback method to be invoked when the first view in a {@link RecyclerView}
     * is either visible or not visible anymore.
     *
     * @param newFirstVisibleItem the new first visible item
     */
    protected abstract void onTopItemChanged(int newFirstVisibleItem);
}
