/*
 * Gives typed access to the views of the fragment_dev_info_pull_requests layout, rooted at a
 * FrameLayout: emptyView and errorView of type EmptyStateView, a loading ProgressBar and the
 * pullRequests RecyclerView. Each inflate method ends in bind, which finds the four children by ID
 * and builds the binding only when all are present. The list view is checked last, after the three
 * status views.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentDevInfoPullRequestsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyStateView emptyView;

  @NonNull
  public final EmptyStateView errorView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView pullRequests;

  /**
   * Only bind calls this, and only with views it has already checked to be non-null.
   */
  private FragmentDevInfoPullRequestsBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateView emptyView, @NonNull EmptyStateView errorView,
      @NonNull ProgressBar loading, @NonNull RecyclerView pullRequests) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loading = loading;
    this.pullRequests = pullRequests;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevInfoPullRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching happens through addView
   * when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static FragmentDevInfoPullRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dev_info_pull_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevInfoPullRequestsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break reports the first absent view. For example, a
    // layout lacking only pullRequests passes three lookups, then throws naming pullRequests.
    missingId: {
      id = R.id.emptyView;
      EmptyStateView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.errorView;
      EmptyStateView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pullRequests;
      RecyclerView pullRequests = ViewBindings.findChildViewById(rootView, id);
      if (pullRequests == null) {
        break missingId;
      }

      // Casts the root only after all children are found, so a root that is not a FrameLayout
      // throws ClassCastException here.
      return new FragmentDevInfoPullRequestsBinding((FrameLayout) rootView, emptyView, errorView,
          loading, pullRequests);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
