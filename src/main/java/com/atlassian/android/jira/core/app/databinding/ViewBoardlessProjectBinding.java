/*
 * Binds a project screen containing a toolbar, a title sub-layout, a swipe-to-refresh list, a
 * progress bar and two empty-state views. inflate adds the layout's views directly into the given
 * parent and binds that parent as the root. bind resolves each child in order, wraps the title
 * view in its own nested binding, and builds this binding only when every lookup succeeds.
 * Otherwise it throws naming the first ID not found.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

import java.util.Objects;

public final class ViewBoardlessProjectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView boardlessProjectRv;

  @NonNull
  public final SwipeRefreshLayout boardlessProjectSwipeRefresh;

  /**
   * A nested binding rather than a view; callers reach the title's children through it.
   */
  @NonNull
  public final ViewJsdTitleBinding jsdTitleView;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final EmptyStateView queueEmptyFailedFetchV;

  @NonNull
  public final EmptyStateView queueEmptyStateV;

  @NonNull
  public final Toolbar toolbar;

  private ViewBoardlessProjectBinding(@NonNull View rootView,
      @NonNull RecyclerView boardlessProjectRv,
      @NonNull SwipeRefreshLayout boardlessProjectSwipeRefresh,
      @NonNull ViewJsdTitleBinding jsdTitleView, @NonNull ProgressBar loadingPb,
      @NonNull EmptyStateView queueEmptyFailedFetchV, @NonNull EmptyStateView queueEmptyStateV,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.boardlessProjectRv = boardlessProjectRv;
    this.boardlessProjectSwipeRefresh = boardlessProjectSwipeRefresh;
    this.jsdTitleView = jsdTitleView;
    this.loadingPb = loadingPb;
    this.queueEmptyFailedFetchV = queueEmptyFailedFetchV;
    this.queueEmptyStateV = queueEmptyStateV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBoardlessProjectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent becomes the binding root, so it must be non-null before inflation; a null fails
    // here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_boardless_project, parent);
    // Binds the parent, not the return value of inflate, because the layout's children were added
    // directly into parent.
    return bind(parent);
  }

  @NonNull
  public static ViewBoardlessProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boardlessProjectRv;
      RecyclerView boardlessProjectRv = ViewBindings.findChildViewById(rootView, id);
      if (boardlessProjectRv == null) {
        break missingId;
      }

      id = R.id.boardlessProjectSwipeRefresh;
      SwipeRefreshLayout boardlessProjectSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (boardlessProjectSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.jsdTitleView;
      // Looked up as a plain View because only its presence is checked here; its own children are
      // resolved by the nested bind below.
      View jsdTitleView = ViewBindings.findChildViewById(rootView, id);
      if (jsdTitleView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception ViewJsdTitleBinding.bind raises
      // surfaces first and comes from that call, not from this method's missing-ID throw.
      ViewJsdTitleBinding binding_jsdTitleView = ViewJsdTitleBinding.bind(jsdTitleView);

      id = R.id.loadingPb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.queueEmptyFailedFetchV;
      EmptyStateView queueEmptyFailedFetchV = ViewBindings.findChildViewById(rootView, id);
      if (queueEmptyFailedFetchV == null) {
        break missingId;
      }

      id = R.id.queueEmptyStateV;
      EmptyStateView queueEmptyStateV = ViewBindings.findChildViewById(rootView, id);
      if (queueEmptyStateV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Receives the nested binding instead of the raw title view found earlier.
      return new ViewBoardlessProjectBinding(rootView, boardlessProjectRv,
          boardlessProjectSwipeRefresh, binding_jsdTitleView, loadingPb, queueEmptyFailedFetchV,
          queueEmptyStateV, toolbar);
    }
    // id holds the ID of the lookup that broke the block; failures inside the nested title bind
    // never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
