/*
 * Binds the phone layout of the dashboards tab: a FrameLayout root with main and split FrameLayout
 * children. bind exposes the root twice, as getRoot and as dashboardsTab, and requires only the
 * two children to be present.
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

/**
 * Instances exist only after bind found both containers, since the constructor is private.
 */
public final class FragmentDashboardsTabPhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, because bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout dashboardsTab;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentDashboardsTabPhoneBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dashboardsTab, @NonNull FrameLayout mainContainer,
      @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.dashboardsTab = dashboardsTab;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardsTabPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardsTabPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, shapes the root's layout params. The root is added to parent only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dashboards_tab_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardsTabPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used directly because findChildViewById only searches its children. A root
      // that is not a FrameLayout throws ClassCastException here, before any lookup runs.
      FrameLayout dashboardsTab = (FrameLayout) rootView;

      // From here on, id is tracked so the failure path can name a missing child.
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

      // Reached only when both containers were found. The root is passed twice, once for each
      // field that refers to it.
      return new FragmentDashboardsTabPhoneBinding((FrameLayout) rootView, dashboardsTab,
          mainContainer, splitContainer);
    }
    // The message is built from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
