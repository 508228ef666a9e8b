/*
 * Binds the tablet layout of the dashboards tab: a ConstraintLayout root with main and split
 * FrameLayout containers and a divider view. bind checks the three children in order and throws
 * naming the first one absent.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

/**
 * The constructor is private, so an instance exists only after bind found all three children.
 */
public final class FragmentDashboardsTabTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  /**
   * Typed only as View, so a view of any class at this id satisfies bind.
   */
  @NonNull
  public final View splitDivider;

  private FragmentDashboardsTabTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout splitContainer,
      @NonNull View splitDivider) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
    this.splitDivider = splitDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static FragmentDashboardsTabTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardsTabTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the separate addView below does that when asked.
    View root = inflater.inflate(R.layout.fragment_dashboards_tab_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardsTabTabletBinding bind(@NonNull View rootView) {
    int id;
    // Labeled so that any failed lookup can jump straight to the exception while id still names
    // the failed lookup.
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
      // Checked last, so if the divider and a container are both absent, the message names the
      // container.
      View splitDivider = ViewBindings.findChildViewById(rootView, id);
      if (splitDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentDashboardsTabTabletBinding((ConstraintLayout) rootView, mainContainer,
          splitContainer, splitDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of id rather than its number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
