/*
 * Binds the dual-screen variant of the dashboards tab: a DualScreenFrameLayout root with a main
 * container and a split container. Inflation and binding follow the same path as the other
 * bindings here, with two required children checked in order.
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
 * Unlike FragmentDashboardsTabBinding there is no dashboardView field, so bind checks only the two
 * containers.
 */
public final class FragmentDashboardsTabDuoBinding implements ViewBinding {
  @NonNull
  private final DualScreenFrameLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  /**
   * Called only from bind, after both lookups returned non-null views.
   */
  private FragmentDashboardsTabDuoBinding(@NonNull DualScreenFrameLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public DualScreenFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML have no container to
   * produce params for.
   */
  @NonNull
  public static FragmentDashboardsTabDuoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardsTabDuoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent is; the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_dashboards_tab_duo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardsTabDuoBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the return and falls through to the exception, with id
    // holding whichever id was not found.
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

      // The root is cast rather than looked up, because findChildViewById only searches below it.
      return new FragmentDashboardsTabDuoBinding((DualScreenFrameLayout) rootView, mainContainer,
          splitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when splitContainer is absent the message ends with its resource name, ending
    // in id/splitContainer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
