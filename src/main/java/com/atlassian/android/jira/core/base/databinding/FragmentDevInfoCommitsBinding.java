/*
 * Gives typed access to the views of the fragment_dev_info_commits layout, rooted at a
 * FrameLayout: the commits RecyclerView, emptyView and errorView of type EmptyStateView, and a
 * loading ProgressBar. Inflation passes through bind, which finds the four children by ID and
 * fails with an exception naming the first one not found. A returned binding therefore always has
 * all its views set.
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

public final class FragmentDevInfoCommitsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView commits;

  @NonNull
  public final EmptyStateView emptyView;

  @NonNull
  public final EmptyStateView errorView;

  @NonNull
  public final ProgressBar loading;

  private FragmentDevInfoCommitsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView commits, @NonNull EmptyStateView emptyView,
      @NonNull EmptyStateView errorView, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.commits = commits;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loading = loading;
  }

  /**
   * Returns the same FrameLayout that bind received, not a fresh lookup.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevInfoCommitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only while attachToParent is false, since otherwise addView is
   * called on parent.
   */
  @NonNull
  public static FragmentDevInfoCommitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dev_info_commits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevInfoCommitsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Checks run in the order commits, emptyView, errorView, loading. With commits missing, the
    // block is left at once and none of the other lookups run.
    missingId: {
      id = R.id.commits;
      RecyclerView commits = ViewBindings.findChildViewById(rootView, id);
      if (commits == null) {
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

      return new FragmentDevInfoCommitsBinding((FrameLayout) rootView, commits, emptyView,
          errorView, loading);
    }
    // The exception message is the fixed prefix joined with the resource name of the first missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
