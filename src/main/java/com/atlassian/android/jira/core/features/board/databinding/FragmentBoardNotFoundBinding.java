/*
 * Wraps the fragment_board_not_found layout: a FrameLayout root and one EmptyStateView. inflate
 * builds the view tree and passes its root to bind, which returns the binding or throws when the
 * empty state view is absent.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.android.jira.core.features.board.R;

public final class FragmentBoardNotFoundBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyStateView emptyStateView;

  /**
   * Only bind calls this, once the single lookup has succeeded.
   */
  private FragmentBoardNotFoundBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateView emptyStateView) {
    this.rootView = rootView;
    this.emptyStateView = emptyStateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; the addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_board_not_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardNotFoundBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: a failed lookup throws in place.
    String missingId;
    int id;

    id = R.id.emptyStateView;
    EmptyStateView emptyStateView = ViewBindings.findChildViewById(rootView, id);
    if (emptyStateView == null) {
      // Produces a "package:id/emptyStateView" style name for the message.
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new FragmentBoardNotFoundBinding((FrameLayout) rootView, emptyStateView);
  }
}
