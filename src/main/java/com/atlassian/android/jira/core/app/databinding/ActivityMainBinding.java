/*
 * Wraps the inflated activity_main layout, holding its FoldableFrameLayout root and five required
 * child views. Both inflate overloads end in bind, and bind can also be given an already inflated
 * view. bind looks up each child by id in a fixed order and builds the binding only when all five
 * are found; otherwise it throws, naming the first missing id. The fields are final and set once
 * in the private constructor.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.jira.infrastructure.foldable.FoldableBottomNav;
import com.atlassian.jira.infrastructure.foldable.FoldableFrameLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FoldableFrameLayout rootView;

  @NonNull
  public final FoldableBottomNav bottomNavigation;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ViewPager2 mainVp;

  @NonNull
  public final FrameLayout requestPermissionScreenContainer;

  @NonNull
  public final CoordinatorLayout rootV;

  private ActivityMainBinding(@NonNull FoldableFrameLayout rootView,
      @NonNull FoldableBottomNav bottomNavigation, @NonNull ConstraintLayout mainContainer,
      @NonNull ViewPager2 mainVp, @NonNull FrameLayout requestPermissionScreenContainer,
      @NonNull CoordinatorLayout rootV) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.mainContainer = mainContainer;
    this.mainVp = mainVp;
    this.requestPermissionScreenContainer = requestPermissionScreenContainer;
    this.rootV = rootV;
  }

  @Override
  @NonNull
  public FoldableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so attaching is done only by the addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the failed view; if
    // bottomNavigation is found but mainContainer is not, id is R.id.mainContainer and the later
    // three are never searched.
    missingId: {
      id = R.id.bottomNavigation;
      FoldableBottomNav bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.mainVp;
      ViewPager2 mainVp = ViewBindings.findChildViewById(rootView, id);
      if (mainVp == null) {
        break missingId;
      }

      id = R.id.request_permission_screen_container;
      FrameLayout requestPermissionScreenContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestPermissionScreenContainer == null) {
        break missingId;
      }

      id = R.id.rootV;
      CoordinatorLayout rootV = ViewBindings.findChildViewById(rootView, id);
      if (rootV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FoldableFrameLayout.
      return new ActivityMainBinding((FoldableFrameLayout) rootView, bottomNavigation,
          mainContainer, mainVp, requestPermissionScreenContainer, rootV);
    }
    // Reached only through a break; getResourceName turns the int id into a package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
