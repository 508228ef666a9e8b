/*
 * Wraps the fragment_filters layout with its LinearLayout root and seven required children: an
 * EmptyStateView, a ProgressBar, a RecyclerView, a SwipeRefreshLayout, a MaterialToolbar, an
 * AppBarLayout and a SecureTextView. Both inflate overloads end in bind, which finds each child by
 * id in declaration order and builds the binding only when all seven exist; otherwise it throws,
 * naming the first missing id. The view references are final, set once in the private constructor.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateView filtersListEmptyState;

  @NonNull
  public final ProgressBar filtersListProgress;

  @NonNull
  public final RecyclerView filtersListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout filtersSwipeRefreshLayout;

  @NonNull
  public final MaterialToolbar filtersToolbar;

  @NonNull
  public final AppBarLayout titleAbl;

  @NonNull
  public final SecureTextView titleTv;

  private FragmentFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateView filtersListEmptyState, @NonNull ProgressBar filtersListProgress,
      @NonNull RecyclerView filtersListRecyclerView, @NonNull SwipeRefreshLayout filtersSwipeRefreshLayout,
      @NonNull MaterialToolbar filtersToolbar, @NonNull AppBarLayout titleAbl,
      @NonNull SecureTextView titleTv) {
    this.rootView = rootView;
    this.filtersListEmptyState = filtersListEmptyState;
    this.filtersListProgress = filtersListProgress;
    this.filtersListRecyclerView = filtersListRecyclerView;
    this.filtersSwipeRefreshLayout = filtersSwipeRefreshLayout;
    this.filtersToolbar = filtersToolbar;
    this.titleAbl = titleAbl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false, so the parent only supplies layout params; the explicit addView
    // then attaches when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFiltersBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step assigns id before searching, so a break leaves id at the failed lookup. If
    // titleAbl is absent, the five earlier views have been found, id is R.id.titleAbl, and
    // title_tv is never searched.
    missingId: {
      id = R.id.filtersListEmptyState;
      EmptyStateView filtersListEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (filtersListEmptyState == null) {
        break missingId;
      }

      id = R.id.filtersListProgress;
      ProgressBar filtersListProgress = ViewBindings.findChildViewById(rootView, id);
      if (filtersListProgress == null) {
        break missingId;
      }

      id = R.id.filtersListRecyclerView;
      RecyclerView filtersListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filtersListRecyclerView == null) {
        break missingId;
      }

      id = R.id.filtersSwipeRefreshLayout;
      SwipeRefreshLayout filtersSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.filtersToolbar;
      MaterialToolbar filtersToolbar = ViewBindings.findChildViewById(rootView, id);
      if (filtersToolbar == null) {
        break missingId;
      }

      id = R.id.titleAbl;
      AppBarLayout titleAbl = ViewBindings.findChildViewById(rootView, id);
      if (titleAbl == null) {
        break missingId;
      }

      // The id resource is title_tv while the field is titleTv, so the layout must keep the
      // snake_case id for this lookup to succeed.
      id = R.id.title_tv;
      SecureTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a view of another
      // type.
      return new FragmentFiltersBinding((LinearLayout) rootView, filtersListEmptyState,
          filtersListProgress, filtersListRecyclerView, filtersSwipeRefreshLayout, filtersToolbar,
          titleAbl, titleTv);
    }
    // Only reached via a break; the resource name, of the form package:id/entry, is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
