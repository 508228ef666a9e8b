/*
 * Wraps the fragment_board_search layout: a LinearLayout root holding an EmptyStateView, a
 * RecyclerView for results, a SecureSearchView and a MaterialProgressBar. Every path to an
 * instance runs through bind, which looks the four children up in order and throws on the first
 * one missing, so a returned binding always has all fields set. The inflate overloads differ only
 * in whether a parent supplies layout params and whether the new root is added to it.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureSearchView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentBoardSearchBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final RecyclerView results;

  @NonNull
  public final SecureSearchView search;

  @NonNull
  public final MaterialProgressBar searchProgressBar;

  /**
   * Private; instances come only from bind, once every lookup has found its view.
   */
  private FragmentBoardSearchBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyStateView emptyState, @NonNull RecyclerView results,
      @NonNull SecureSearchView search, @NonNull MaterialProgressBar searchProgressBar) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.results = results;
    this.search = search;
    this.searchProgressBar = searchProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so only the addView below honors the flag; a true flag
    // with a null parent cannot be honored there.
    View root = inflater.inflate(R.layout.fragment_board_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardSearchBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming that view. The order emptyState, results, search,
    // searchProgressBar decides which id is reported when several are missing: if results and
    // search are both missing, results is reported.
    missingId: {
      id = R.id.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.results;
      RecyclerView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      id = R.id.search;
      SecureSearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchProgressBar;
      MaterialProgressBar searchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (searchProgressBar == null) {
        break missingId;
      }

      // ClassCastException here if rootView is not a LinearLayout.
      return new FragmentBoardSearchBinding((LinearLayout) rootView, emptyState, results, search,
          searchProgressBar);
    }
    // Reached only by a break; the resource name has the "package:id/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
