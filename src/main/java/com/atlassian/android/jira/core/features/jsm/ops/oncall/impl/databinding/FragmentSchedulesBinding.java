/*
 * Binds the schedules list layout, inflated from R.layout.fragment_schedules. bind resolves five
 * child views by id and keeps them with the root in final fields. The root ConstraintLayout is
 * stored twice: as the private root returned by getRoot and as the public mainContainer, so both
 * always refer to one object. A missing child makes bind throw a NullPointerException naming its
 * id. Instances exist only through bind.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.jira.jsm.ops.oncall.impl.presentation.common.OnCallEndlessRecyclerView;
import com.atlassian.jira.jsm.ops.oncall.impl.presentation.common.OnCallSwipeRefreshLayout;

public final class FragmentSchedulesBinding implements ViewBinding {
    public final EmptyStateView errorView;
    /**
     * This is the same object that getRoot returns. Changes made through either reference show on
     * the other.
     */
    public final ConstraintLayout mainContainer;
    public final OnCallEndlessRecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final FrameLayout splitContainer;
    public final OnCallSwipeRefreshLayout swipeRefresh;
    public final View viewToolbarLine;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentSchedulesBinding(ConstraintLayout rootView, EmptyStateView errorView, ConstraintLayout mainContainer, OnCallEndlessRecyclerView recyclerView, FrameLayout splitContainer, OnCallSwipeRefreshLayout swipeRefresh, View viewToolbarLine) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.mainContainer = mainContainer;
        this.recyclerView = recyclerView;
        this.splitContainer = splitContainer;
        this.swipeRefresh = swipeRefresh;
        this.viewToolbarLine = viewToolbarLine;
    }

    /**
     * Inflates with no parent and does not attach, so adding the root is left to the caller.
     */
    public static FragmentSchedulesBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false, because addView is called on it
     * otherwise. Inflation itself never attaches, so bind always gets the bare root.
     */
    public static FragmentSchedulesBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_schedules, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is cast right after errorView is found. A non-ConstraintLayout root therefore
     * throws ClassCastException before recycler_view and the rest are checked. If errorView itself
     * is missing, the NullPointerException comes first instead.
     */
    public static FragmentSchedulesBinding bind(View view) {
        int id = R.id.error_view;
        EmptyStateView errorView = (EmptyStateView) ViewBindings.findChildViewById(view, id);
        if (errorView != null) {
            // The root view also serves as the main container.
            ConstraintLayout mainContainer = (ConstraintLayout) view;
            id = R.id.recycler_view;
            OnCallEndlessRecyclerView recyclerView = (OnCallEndlessRecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.splitContainer;
                FrameLayout splitContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (splitContainer != null) {
                    id = R.id.swipe_refresh;
                    OnCallSwipeRefreshLayout swipeRefresh = (OnCallSwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (swipeRefresh != null) {
                        id = R.id.view_toolbar_line;
                        View viewToolbarLine = ViewBindings.findChildViewById(view, id);
                        if (viewToolbarLine != null) {
                            // mainContainer goes into both the root parameter and the
                            // mainContainer parameter, which makes the two fields identical.
                            return new FragmentSchedulesBinding(mainContainer, errorView, mainContainer, recyclerView, splitContainer, swipeRefresh, viewToolbarLine);
                        }
                    }
                }
            }
        }
        // id holds the last id tried, which is the one whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
