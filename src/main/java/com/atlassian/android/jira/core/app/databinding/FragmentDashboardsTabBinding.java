/*
 * Binds the dashboards tab layout, whose DualScreenFrameLayout root holds a dashboard view plus
 * main and split containers. Both inflate methods end in bind. bind resolves the three children in
 * a fixed order, wraps the dashboard view in its own binding, and throws naming the first id that
 * was missing.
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

/**
 * Has the same two containers as FragmentDashboardsTabDuoBinding and adds dashboardView.
 */
public final class FragmentDashboardsTabBinding implements ViewBinding {
  @NonNull
  private final DualScreenFrameLayout rootView;

  /**
   * A nested binding for the included dashboard layout, not the view itself.
   */
  @NonNull
  public final DashboardViewBinding dashboardView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentDashboardsTabBinding(@NonNull DualScreenFrameLayout rootView,
      @NonNull DashboardViewBinding dashboardView, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.dashboardView = dashboardView;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public DualScreenFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent, when given, only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_dashboards_tab, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardsTabBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path knows which id was absent.
    int id;
    missingId: {
      id = R.id.dashboardView;
      View dashboardView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardView == null) {
        break missingId;
      }
      // The wrap happens as soon as the view is found, before the two containers are checked.
      DashboardViewBinding dashboardViewBinding = DashboardViewBinding.bind(dashboardView);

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

      // A root that is not a DualScreenFrameLayout fails this cast with ClassCastException.
      return new FragmentDashboardsTabBinding((DualScreenFrameLayout) rootView, dashboardViewBinding,
          mainContainer, splitContainer);
    }
    // Turns the int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
