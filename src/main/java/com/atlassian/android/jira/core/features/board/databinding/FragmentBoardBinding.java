/*
 * Wraps the fragment_board layout, whose ConstraintLayout root holds an EmptyStateView, a
 * DualScreenFrameLayout, a BoardRecyclerView and a plain View. inflate always calls bind on the
 * new root. bind finds the four children in a fixed order and builds the binding only when all are
 * present; otherwise it throws, naming the first missing id. The binding holds no state beyond
 * these final references.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;
import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.android.jira.core.features.board.presentation.BoardRecyclerView;

public final class FragmentBoardBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it as a ConstraintLayout so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView boardErrorEsv;

  @NonNull
  public final DualScreenFrameLayout boardPb;

  @NonNull
  public final BoardRecyclerView boardRv;

  /**
   * Bound as a bare View, so only View methods are available without a cast.
   */
  @NonNull
  public final View shadowView;

  /**
   * Only bind calls this, after each of the four lookups has returned non-null.
   */
  private FragmentBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView boardErrorEsv, @NonNull DualScreenFrameLayout boardPb,
      @NonNull BoardRecyclerView boardRv, @NonNull View shadowView) {
    this.rootView = rootView;
    this.boardErrorEsv = boardErrorEsv;
    this.boardPb = boardPb;
    this.boardRv = boardRv;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach: the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent, when given, only shapes layout params. The addView
    // below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order error view, progress frame, recycler, shadow. The first null breaks
    // out with id still set to that view, and later views are not looked up. Example: if boardRv
    // is absent, the message names boardRv even when shadowView is absent too.
    missingId: {
      id = R.id.boardErrorEsv;
      EmptyStateView boardErrorEsv = ViewBindings.findChildViewById(rootView, id);
      if (boardErrorEsv == null) {
        break missingId;
      }

      id = R.id.boardPb;
      DualScreenFrameLayout boardPb = ViewBindings.findChildViewById(rootView, id);
      if (boardPb == null) {
        break missingId;
      }

      id = R.id.boardRv;
      BoardRecyclerView boardRv = ViewBindings.findChildViewById(rootView, id);
      if (boardRv == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentBoardBinding((ConstraintLayout) rootView, boardErrorEsv, boardPb, boardRv,
          shadowView);
    }
    // Runs only after a break and turns the numeric id into its "package:id/name" resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
