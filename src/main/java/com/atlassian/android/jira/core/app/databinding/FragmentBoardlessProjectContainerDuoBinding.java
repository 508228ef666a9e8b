/*
 * Gives typed access to the fragment_boardless_project_container_duo layout, whose
 * DualScreenFrameLayout root holds an empty state view, a JsdProjectView and a split container.
 * inflate builds the tree and passes its root to bind, which casts the root and then looks up
 * emptyState, mainContainer and splitContainer in that order, throwing on the first one not found.
 * The root is reachable both through getRoot and through boardlessProjectContainer, which hold the
 * same object, so either may be used.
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
import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectView;

public final class FragmentBoardlessProjectContainerDuoBinding implements ViewBinding {
  @NonNull
  private final DualScreenFrameLayout rootView;

  /**
   * The same object as rootView; bind takes it from the cast root rather than from a lookup.
   */
  @NonNull
  public final DualScreenFrameLayout boardlessProjectContainer;

  /**
   * Must be an EmptyStateView; a different view class under this ID fails with ClassCastException
   * in bind rather than the missing-view error.
   */
  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final JsdProjectView mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentBoardlessProjectContainerDuoBinding(
      @NonNull DualScreenFrameLayout rootView,
      @NonNull DualScreenFrameLayout boardlessProjectContainer, @NonNull EmptyStateView emptyState,
      @NonNull JsdProjectView mainContainer, @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.boardlessProjectContainer = boardlessProjectContainer;
    this.emptyState = emptyState;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public DualScreenFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardlessProjectContainerDuoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardlessProjectContainerDuoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches afterwards, so bind receives the layout's root and not
    // the parent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_boardless_project_container_duo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardlessProjectContainerDuoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first and sets no id; a root of another type throws ClassCastException
      // before any child is searched.
      DualScreenFrameLayout boardlessProjectContainer = (DualScreenFrameLayout) rootView;

      // From here each lookup records its ID before searching, so a break leaves the first missing
      // ID for the message below.
      id = R.id.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      JsdProjectView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.splitContainer;
      FrameLayout splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      return new FragmentBoardlessProjectContainerDuoBinding((DualScreenFrameLayout) rootView,
          boardlessProjectContainer, emptyState, mainContainer, splitContainer);
    }
    // Resolves that ID to its resource name, so the exception says which required child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
