/*
 * Binds the fragment_backlog_tab_tablet layout: a ConstraintLayout root holding two FrameLayout
 * containers, a divider and a constraint Group. bind looks up all four by id in that order and
 * throws, naming the first absent one. The Group is a ConstraintLayout helper: changing its
 * visibility changes that of every view it references. Which views those are is set in the layout,
 * not here.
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

public final class FragmentBacklogTabTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
   */
  @NonNull
  public final View splitDivider;

  /**
   * A Group is found like any other child because it is itself a view inside the ConstraintLayout.
   */
  @NonNull
  public final Group splitGroup;

  private FragmentBacklogTabTabletBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBacklogTabTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBacklogTabTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_backlog_tab_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBacklogTabTabletBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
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
      // The generic result of findChildViewById is cast at this assignment, so a view under this
      // id that is not a Group raises ClassCastException rather than the missing-view error.
      Group splitGroup = ViewBindings.findChildViewById(rootView, id);
      if (splitGroup == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the root is not a ConstraintLayout.
      return new FragmentBacklogTabTabletBinding((ConstraintLayout) rootView, mainContainer,
          splitContainer, splitDivider, splitGroup);
    }
    // id shows which of the four lookups missed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
