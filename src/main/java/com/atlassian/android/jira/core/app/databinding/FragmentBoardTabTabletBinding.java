/*
 * Gives typed access to the fragment_board_tab_tablet layout, whose ConstraintLayout root holds a
 * main container, a split container, a divider and a Group. inflate builds the tree and hands the
 * root to bind, which looks up those four children by ID in that order and throws on the first one
 * absent, so later IDs are not checked once one fails. The result keeps the root behind getRoot
 * and the children in public final fields.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class FragmentBoardTabTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  /**
   * Typed as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View splitDivider;

  /**
   * Group is a ConstraintLayout helper, not a container; changing its visibility applies to every
   * view it references.
   */
  @NonNull
  public final Group splitGroup;

  private FragmentBoardTabTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout splitContainer,
      @NonNull View splitDivider, @NonNull Group splitGroup) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
    this.splitDivider = splitDivider;
    this.splitGroup = splitGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardTabTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardTabTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches separately so bind always gets the layout's own root; a true
    // attachToParent needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_board_tab_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardTabTabletBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id first, so a break here leaves the first missing view's ID for
    // the error below.
    missingId: {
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

      id = R.id.splitDivider;
      View splitDivider = ViewBindings.findChildViewById(rootView, id);
      if (splitDivider == null) {
        break missingId;
      }

      id = R.id.splitGroup;
      Group splitGroup = ViewBindings.findChildViewById(rootView, id);
      if (splitGroup == null) {
        break missingId;
      }

      // The cast is unchecked: a root that is not a ConstraintLayout throws ClassCastException
      // here even when all four children were found.
      return new FragmentBoardTabTabletBinding((ConstraintLayout) rootView, mainContainer,
          splitContainer, splitDivider, splitGroup);
    }
    // Converts the numeric ID into its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
