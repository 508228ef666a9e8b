/*
 * Gives typed access to the views of the fragment_dev_info_branches layout, rooted at a
 * FrameLayout: the branches RecyclerView, two EmptyStateView children (emptyView and errorView)
 * and a loading ProgressBar. Both inflating and binding end in bind, which finds the four children
 * by ID and builds the instance only when all are present.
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

public final class FragmentDevInfoBranchesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView branches;

  @NonNull
  public final EmptyStateView emptyView;

  /**
   * A separate view from emptyView, found under its own ID, though both have the same type.
   */
  @NonNull
  public final EmptyStateView errorView;

  @NonNull
  public final ProgressBar loading;

  private FragmentDevInfoBranchesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView branches, @NonNull EmptyStateView emptyView,
      @NonNull EmptyStateView errorView, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.branches = branches;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevInfoBranchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true; in
   * that case parent must not be null.
   */
  @NonNull
  public static FragmentDevInfoBranchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dev_info_branches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevInfoBranchesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The first missing child, in the order branches, emptyView, errorView, loading, leaves the
    // block with id still holding its ID. For example, a layout lacking loading gets past three
    // lookups and then throws with the name of R.id.loading.
    missingId: {
      id = R.id.branches;
      RecyclerView branches = ViewBindings.findChildViewById(rootView, id);
      if (branches == null) {
        break missingId;
      }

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

      // The root is cast only after all four children are found, so a wrong root type shows up
      // here as ClassCastException.
      return new FragmentDevInfoBranchesBinding((FrameLayout) rootView, branches, emptyView,
          errorView, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
