/*
 * Gives typed access to the fragment_boardless_project_duo layout, whose DualScreenFrameLayout
 * root holds an included boardless project view, an empty state view and a split container. bind
 * finds the included view and wraps it with BoardlessProjectBinding.bind, then finds emptyState
 * and splitContainer, throwing a NullPointerException that names the first ID not found. The root
 * is cast without a check when the binding is built, so the layout's root must be a
 * DualScreenFrameLayout.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentBoardlessProjectDuoBinding implements ViewBinding {
  @NonNull
  private final DualScreenFrameLayout rootView;

  /**
   * A nested binding built from the view found under boardlessProjectView, so that view's own
   * children are reached through it.
   */
  @NonNull
  public final BoardlessProjectBinding boardlessProjectView;

  /**
   * Must be an EmptyStateView; a different class under this ID fails with ClassCastException in
   * bind.
   */
  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentBoardlessProjectDuoBinding(@NonNull DualScreenFrameLayout rootView,
      @NonNull BoardlessProjectBinding boardlessProjectView, @NonNull EmptyStateView emptyState,
      @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.boardlessProjectView = boardlessProjectView;
    this.emptyState = emptyState;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public DualScreenFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardlessProjectDuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardlessProjectDuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the layout's root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_boardless_project_duo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardlessProjectDuoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out reports the first view that was not found.
    missingId: {
      id = R.id.boardlessProjectView;
      View boardlessProjectView = ViewBindings.findChildViewById(rootView, id);
      if (boardlessProjectView == null) {
        break missingId;
      }
      // Only reached once the included view exists, so the nested bind is never passed null.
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

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root type would be.
      return new FragmentBoardlessProjectDuoBinding((DualScreenFrameLayout) rootView,
          binding_boardlessProjectView, emptyState, splitContainer);
    }
    // Turns the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
