package com.atlassian.android.common.ui.components;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Implementation of {@link RecyclerView.OnScrollListener} that handles scrolling a finite or infinite list.
 * <p/>
 * If the owning Fragment or {@link android.app.Activity} needs
 * to persist state, it should invoke the {@link InfiniteRecyclerScrollListener#onSaveInstanceState(
 *android.os.Bundle)} and {@link #onRestoreInstanceState(android.os.Bundle)} methods.
 * <p/>
 * As soon as there are no more results to display, the implementing class should invoke the {@link #setHasRetrievedAllResults()} method.
 * This will stop any further {@link #onNextPage()} calls.
 */
public abstract class InfiniteRecyclerScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Key for a {@link Boolean} extra that will be included if the listener detected that all the
     * results have been retrieved.
     */
    private static final String HAS_RETRIEVED_ALL_RESULTS_STATE = "InfiniteRecyclerScrollListener.HAS_RETRIEVED_ALL_RESULTS_STATE";

    /**
     * Key for a {@link Boolean} extra that will be included if the listener is currently loading.
     */
    private static final String IS_LOADING_STATE = "InfiniteRecyclerScrollListener.IS_LOADING_STATE";

    /**
     * This is the number of items from the end at which the next page is requested.
     */
    private final int threshold;

    private final LinearLayoutManager linearLayoutManager;

    /**
     * Starts as true, so onNextPage() never fires until reset() is called.
     */
    private boolean isLoading = true;

    private boolean hasRetrievedAllResults = false;

    /**
     * Creates a new pagination listeners
     *
     * @param linearLayoutManager the {@link LinearLayoutManager} used on the recycler view.
     * @param threshold           the threshold, from the last visible element, when the listener will fire.
     */
    public InfiniteRecyclerScrollListener(LinearLayoutManager linearLayoutManager, int threshold) {
        this.linearLayoutManager = linearLayoutManager;
        this.threshold = threshold;
    }

    /**
     * Invoked when the scrolled position of your {@link RecyclerView} is close to the end of the list.
     * <p/>
     * The listener is considered loading afterwards until {@link #reset()} is called.
     */
    public abstract void onNextPage();

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (!hasRetrievedAllResults && !isLoading) {
            final int totalItemCount = linearLayoutManager.getItemCount();
            final int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            // For example, with 50 items and a threshold of 5, it fires once position 45 is
            // visible. An empty list gives -1 against 0, so any threshold of 1 or more fires.
            if (lastVisibleItem >= totalItemCount - threshold) {
                // The flag is set after the callback, so a reset() called inside onNextPage() is
                // overwritten.
                onNextPage();
                isLoading = true;
            }
        }
    }

    /**
     * Save any state safely using {@link Bundle}.
     *
     * @param outState The state to be saved. Cannot be null.
     */
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putBoolean(HAS_RETRIEVED_ALL_RESULTS_STATE, hasRetrievedAllResults);
        outState.putBoolean(IS_LOADING_STATE, isLoading);
    }

    /**
     * Restore any state safely using {@link Bundle}.
     *
     * @param savedInstanceState The state to be restored in the listener. Cannot be null.
     */
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        // These defaults match the field initial values, so a bundle without these keys behaves
        // like a fresh listener.
        hasRetrievedAllResults = savedInstanceState.getBoolean(HAS_RETRIEVED_ALL_RESULTS_STATE, false);
        isLoading = savedInstanceState.getBoolean(IS_LOADING_STATE, true);
    }

    /**
     * Clears the loading and all-results flags so that {@link #onNextPage()} can be invoked again.
     */
    public void reset() {
        // Also clears hasRetrievedAllResults, so paging resumes even after the end was reached.
        isLoading = false;
        hasRetrievedAllResults = false;
    }

    /**
     * Informs the listener that it received all the results from the server and no more request should
     * be fired.
     */
    public void setHasRetrievedAllResults() {
        hasRetrievedAllResults = true;
    }
}
