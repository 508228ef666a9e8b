/*
 * Binds the fragment_backlog_tab_duo layout, whose root is a DualScreenFrameLayout. bind finds, in
 * order, an EmptyStateView and two FrameLayout containers with the same ids as in the plain
 * backlog tab layout, then casts the root. It stops and throws at the first absent id, so a
 * binding exists only when all three views are present.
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

public final class FragmentBacklogTabDuoBinding implements ViewBinding {
  /**
   * getRoot returns this typed as DualScreenFrameLayout, so callers that use that type need no
   * cast.
   */
  @NonNull
  private final DualScreenFrameLayout rootView;

  /**
   * Looked up before the containers, so a layout missing emptyState fails on it even if both
   * containers exist.
   */
  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentBacklogTabDuoBinding(@NonNull DualScreenFrameLayout rootView,
      @NonNull EmptyStateView emptyState, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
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
  public static FragmentBacklogTabDuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBacklogTabDuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching afterwards keeps the layout root as bind's argument.
    View root = inflater.inflate(R.layout.fragment_backlog_tab_duo, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here, before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBacklogTabDuoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.splitContainer;
      FrameLayout splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is of any other class, such as a
      // plain FrameLayout.
      return new FragmentBacklogTabDuoBinding((DualScreenFrameLayout) rootView, emptyState,
          mainContainer, splitContainer);
    }
    // Names the one id that the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
