/*
 * Gives typed access to the fragment_boardless_project_tablet layout, a LinearLayout root holding
 * an included boardless project view, an empty state view, a split container and a divider. bind
 * finds the included view and wraps it with BoardlessProjectBinding.bind, then finds emptyState,
 * splitContainer and splitDivider in that order. The first missing ID ends the search with a
 * NullPointerException naming it, and the root is cast only once every child was found.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentBoardlessProjectTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding over the view found under boardlessProjectView; reach that view's children
   * through it.
   */
  @NonNull
  public final BoardlessProjectBinding boardlessProjectView;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final FrameLayout splitContainer;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View splitDivider;

  private FragmentBoardlessProjectTabletBinding(@NonNull LinearLayout rootView,
      @NonNull BoardlessProjectBinding boardlessProjectView, @NonNull EmptyStateView emptyState,
      @NonNull FrameLayout splitContainer, @NonNull View splitDivider) {
    this.rootView = rootView;
    this.boardlessProjectView = boardlessProjectView;
    this.emptyState = emptyState;
    this.splitContainer = splitContainer;
    this.splitDivider = splitDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardlessProjectTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardlessProjectTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches separately, so bind works on the layout's root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_boardless_project_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardlessProjectTabletBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break leaves the first missing view's
    // ID for the message.
    missingId: {
      id = R.id.boardlessProjectView;
      View boardlessProjectView = ViewBindings.findChildViewById(rootView, id);
      if (boardlessProjectView == null) {
        break missingId;
      }
      // Runs only after the included view was found, so the nested bind gets a non-null view.
      BoardlessProjectBinding binding_boardlessProjectView = BoardlessProjectBinding.bind(boardlessProjectView);

      id = R.id.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.splitContainer;
      FrameLayout splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      id = R.id.splitDivider;
      View splitDivider = ViewBindings.findChildViewById(rootView, id);
      if (splitDivider == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout, even when
      // every child was found.
      return new FragmentBoardlessProjectTabletBinding((LinearLayout) rootView,
          binding_boardlessProjectView, emptyState, splitContainer, splitDivider);
    }
    // The resource name makes the exception say which view is missing rather than giving a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
