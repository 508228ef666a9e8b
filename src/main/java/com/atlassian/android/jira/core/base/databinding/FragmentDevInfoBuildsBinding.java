/*
 * Gives typed access to the views of the fragment_dev_info_builds layout, rooted at a FrameLayout:
 * the builds RecyclerView, emptyView and errorView of type EmptyStateView, and a loading
 * ProgressBar. Both inflate methods hand the inflated root to bind, which checks the four children
 * by ID and returns a binding only if all are found.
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

public final class FragmentDevInfoBuildsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView builds;

  @NonNull
  public final EmptyStateView emptyView;

  @NonNull
  public final EmptyStateView errorView;

  @NonNull
  public final ProgressBar loading;

  private FragmentDevInfoBuildsBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView builds,
      @NonNull EmptyStateView emptyView, @NonNull EmptyStateView errorView,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.builds = builds;
    this.emptyView = emptyView;
    this.errorView = errorView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout gets no parent layout parameters and stays
   * detached.
   */
  @NonNull
  public static FragmentDevInfoBuildsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevInfoBuildsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here even when attachToParent is true; attaching is done by
    // the addView below instead.
    View root = inflater.inflate(R.layout.fragment_dev_info_builds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevInfoBuildsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups follow field order, and id is assigned before each one, so a break carries the first
    // missing ID. With emptyView and errorView both absent, the message names only emptyView.
    missingId: {
      id = R.id.builds;
      RecyclerView builds = ViewBindings.findChildViewById(rootView, id);
      if (builds == null) {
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

      return new FragmentDevInfoBuildsBinding((FrameLayout) rootView, builds, emptyView, errorView,
          loading);
    }
    // Reached only by a break; getResourceName makes the integer ID readable, for example a name
    // of the form package:id/builds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
