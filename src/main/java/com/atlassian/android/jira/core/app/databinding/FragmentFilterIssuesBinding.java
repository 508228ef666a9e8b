/*
 * Wraps the fragment_filter_issues layout, holding its LinearLayout root and nine required
 * children: two ComposeViews, the filterCreateIssue LinearLayout, an AppBarLayout, a
 * MaterialToolbar, an EmptyStateView, a ProgressBar, a RecyclerView and a SwipeRefreshLayout. Both
 * inflate overloads end in bind, which resolves the children by id in the order they are declared
 * and constructs the binding only if all nine are present. A missing child aborts with a
 * NullPointerException naming the first id not found, so a layout that drops or renames any of
 * these ids fails at bind time rather than later.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentFilterIssuesBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout, so callers get the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeDeleteDialogView;

  @NonNull
  public final ComposeView composeRenameDialogView;

  @NonNull
  public final LinearLayout filterCreateIssue;

  @NonNull
  public final AppBarLayout filterIssuesAppBarLayout;

  @NonNull
  public final EmptyStateView filterIssuesEmptyStateView;

  @NonNull
  public final ProgressBar filterIssuesProgress;

  @NonNull
  public final RecyclerView filterIssuesRecyclerView;

  @NonNull
  public final SwipeRefreshLayout filterIssuesSwipeRefreshLayout;

  @NonNull
  public final MaterialToolbar filterIssuesToolbar;

  private FragmentFilterIssuesBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeDeleteDialogView, @NonNull ComposeView composeRenameDialogView,
      @NonNull LinearLayout filterCreateIssue, @NonNull AppBarLayout filterIssuesAppBarLayout,
      @NonNull EmptyStateView filterIssuesEmptyStateView, @NonNull ProgressBar filterIssuesProgress,
      @NonNull RecyclerView filterIssuesRecyclerView,
      @NonNull SwipeRefreshLayout filterIssuesSwipeRefreshLayout,
      @NonNull MaterialToolbar filterIssuesToolbar) {
    this.rootView = rootView;
    this.composeDeleteDialogView = composeDeleteDialogView;
    this.composeRenameDialogView = composeRenameDialogView;
    this.filterCreateIssue = filterCreateIssue;
    this.filterIssuesAppBarLayout = filterIssuesAppBarLayout;
    this.filterIssuesEmptyStateView = filterIssuesEmptyStateView;
    this.filterIssuesProgress = filterIssuesProgress;
    this.filterIssuesRecyclerView = filterIssuesRecyclerView;
    this.filterIssuesSwipeRefreshLayout = filterIssuesSwipeRefreshLayout;
    this.filterIssuesToolbar = filterIssuesToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, which always gets false; the root is added
    // with addView below instead, which throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.fragment_filter_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterIssuesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any break skips the constructor and falls through to the throw, with id still set to the
    // lookup that failed. For example, if both ComposeViews are found but filterCreateIssue is
    // not, the message names filterCreateIssue and none of the later six ids are searched.
    missingId: {
      id = R.id.composeDeleteDialogView;
      ComposeView composeDeleteDialogView = ViewBindings.findChildViewById(rootView, id);
      if (composeDeleteDialogView == null) {
        break missingId;
      }

      id = R.id.composeRenameDialogView;
      ComposeView composeRenameDialogView = ViewBindings.findChildViewById(rootView, id);
      if (composeRenameDialogView == null) {
        break missingId;
      }

      id = R.id.filterCreateIssue;
      LinearLayout filterCreateIssue = ViewBindings.findChildViewById(rootView, id);
      if (filterCreateIssue == null) {
        break missingId;
      }

      id = R.id.filterIssuesAppBarLayout;
      AppBarLayout filterIssuesAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterIssuesAppBarLayout == null) {
        break missingId;
      }

      id = R.id.filterIssuesEmptyStateView;
      EmptyStateView filterIssuesEmptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (filterIssuesEmptyStateView == null) {
        break missingId;
      }

      id = R.id.filterIssuesProgress;
      ProgressBar filterIssuesProgress = ViewBindings.findChildViewById(rootView, id);
      if (filterIssuesProgress == null) {
        break missingId;
      }

      id = R.id.filterIssuesRecyclerView;
      RecyclerView filterIssuesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterIssuesRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterIssuesSwipeRefreshLayout;
      SwipeRefreshLayout filterIssuesSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterIssuesSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.filterIssuesToolbar;
      MaterialToolbar filterIssuesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filterIssuesToolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the view passed to bind has another root type.
      return new FragmentFilterIssuesBinding((LinearLayout) rootView, composeDeleteDialogView,
          composeRenameDialogView, filterCreateIssue, filterIssuesAppBarLayout,
          filterIssuesEmptyStateView, filterIssuesProgress, filterIssuesRecyclerView,
          filterIssuesSwipeRefreshLayout, filterIssuesToolbar);
    }
    // getResourceName converts the int id to its package:id/entry name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
