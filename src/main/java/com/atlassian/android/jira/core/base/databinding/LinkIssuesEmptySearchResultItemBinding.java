/*
 * Wraps the empty search result item, whose root view is itself the EmptyStateView, so binding
 * requires no child lookups. inflate inflates the item unattached, optionally adds it to a parent,
 * and hands the root to bind.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class LinkIssuesEmptySearchResultItemBinding implements ViewBinding {
    @NonNull
    private final EmptyStateView rootView;
  
    /**
     * Refers to the same object as rootView, because the root view is the empty state view.
     */
    @NonNull
    public final EmptyStateView issueSearchEmptyState;
  
    private LinkIssuesEmptySearchResultItemBinding(@NonNull EmptyStateView rootView,
            @NonNull EmptyStateView issueSearchEmptyState) {
        this.rootView = rootView;
        this.issueSearchEmptyState = issueSearchEmptyState;
    }

    @Override
    @NonNull
    public EmptyStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static LinkIssuesEmptySearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinkIssuesEmptySearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation keeps the returned view as the item; a true attachToParent requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.link_issues_empty_search_result_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinkIssuesEmptySearchResultItemBinding bind(@NonNull View rootView) {
        // A null root would pass both casts, which accept null, and yield a binding with null
        // fields; this check rejects it with a NullPointerException naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type.
        EmptyStateView emptyStateView = (EmptyStateView) rootView;

        return new LinkIssuesEmptySearchResultItemBinding((EmptyStateView) rootView, emptyStateView);
    }
}
