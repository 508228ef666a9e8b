/*
 * Wraps the fragment_board_actions layout as one object holding its LinearLayout root, a
 * TitleItemView header and a NavigationView. Both inflate overloads build the view tree and hand
 * its root to bind. bind looks up each child by id and either builds the binding or throws, so
 * callers reach the views through the public fields and getRoot.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.TitleItemView;
import com.atlassian.android.jira.core.features.board.R;
import com.google.android.material.navigation.NavigationView;

public final class FragmentBoardActionsBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as the layout's root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleItemView header;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Private, so bind is the only way to get an instance, and every field refers to a view that was
   * found.
   */
  private FragmentBoardActionsBinding(@NonNull LinearLayout rootView, @NonNull TitleItemView header,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.header = header;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBoardActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBoardActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent, when given, only supplies layout params,
    // and the addView below does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_board_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBoardActionsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id; the block
    // returns only when both views are found.
    missingId: {
      id = R.id.header;
      TitleItemView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.navigationView;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentBoardActionsBinding((LinearLayout) rootView, header, navigationView);
    }
    // getResourceName gives the "package:id/name" form, so a missing header is reported as
    // ".../id/header".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
