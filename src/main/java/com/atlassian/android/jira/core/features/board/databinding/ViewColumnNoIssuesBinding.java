/*
 * Binds the view_column_no_issues layout, whose root view is itself an EmptyStateView, and looks
 * up no children. bind checks the view for null, casts it, and stores the same object as both the
 * private root and the public emptyStateV field, so the two always refer to one view.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.android.jira.core.features.board.R;

import java.util.Objects;

public final class ViewColumnNoIssuesBinding implements ViewBinding {
  @NonNull
  private final EmptyStateView rootView;

  @NonNull
  public final EmptyStateView emptyStateV;

  private ViewColumnNoIssuesBinding(@NonNull EmptyStateView rootView,
      @NonNull EmptyStateView emptyStateV) {
    this.rootView = rootView;
    this.emptyStateV = emptyStateV;
  }

  @Override
  @NonNull
  public EmptyStateView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColumnNoIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColumnNoIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_column_no_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewColumnNoIssuesBinding bind(@NonNull View rootView) {
    // Fails with NullPointerException carrying the message rootView when called with null, before
    // any cast.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the layout root is not an EmptyStateView.
    EmptyStateView emptyStateV = (EmptyStateView) rootView;

    return new ViewColumnNoIssuesBinding((EmptyStateView) rootView, emptyStateV);
  }
}
