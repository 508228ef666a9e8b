/*
 * Binds the boardless_project layout: a LinearLayout root with a toolbar, an action image, a
 * swipe-to-refresh container, an issues list, a loading indicator and an error state view. inflate
 * builds the tree and defers to bind, which looks up the six views by ID in field order. bind
 * throws a NullPointerException naming the first view that is missing. A binding therefore exists
 * only when every view is present.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class BoardlessProjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionIv;

  /**
   * errorStateView, issues and loading are three distinct views in one layout; nothing here
   * toggles their visibility.
   */
  @NonNull
  public final EmptyStateView errorStateView;

  @NonNull
  public final RecyclerView issues;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final Toolbar toolbar;

  private BoardlessProjectBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionIv, @NonNull EmptyStateView errorStateView,
      @NonNull RecyclerView issues, @NonNull ProgressBar loading,
      @NonNull SwipeRefreshLayout refreshView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionIv = actionIv;
    this.errorStateView = errorStateView;
    this.issues = issues;
    this.loading = loading;
    this.refreshView = refreshView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardlessProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is unattached and the root's XML layout params are not
    // applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardlessProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned root is the layout's own
    // root even when attaching.
    View root = inflater.inflate(R.layout.boardless_project, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardlessProjectBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its ID is reported.
    int id;
    // Order matters for error reporting: with issues and toolbar both missing, id still holds
    // R.id.issues at the break, so the message names issues.
    missingId: {
      id = R.id.actionIv;
      AppCompatImageView actionIv = ViewBindings.findChildViewById(rootView, id);
      if (actionIv == null) {
        break missingId;
      }

      id = R.id.errorStateView;
      EmptyStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.issues;
      RecyclerView issues = ViewBindings.findChildViewById(rootView, id);
      if (issues == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, matching the return type of getRoot.
      return new BoardlessProjectBinding((LinearLayout) rootView, actionIv, errorStateView, issues,
          loading, refreshView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
