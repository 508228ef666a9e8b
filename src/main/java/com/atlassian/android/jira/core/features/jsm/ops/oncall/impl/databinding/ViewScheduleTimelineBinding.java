/*
 * Binds the view_schedule_timeline layout by inflating it into a required parent and then finding
 * a FrameLayout, containerPeriodMockViews, and a RecyclerView under that parent. The parent
 * becomes the binding's root, kept as plain View, so inflate and bind both operate on the same
 * parent object.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;

public final class ViewScheduleTimelineBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout containerPeriodMockViews;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewScheduleTimelineBinding(@NonNull View rootView,
      @NonNull FrameLayout containerPeriodMockViews, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.containerPeriodMockViews = containerPeriodMockViews;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScheduleTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, since the layout has to be inflated
    // into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload adds the layout's views to parent, which is why bind is given parent
    // rather than a separate root.
    inflater.inflate(R.layout.view_schedule_timeline, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewScheduleTimelineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The FrameLayout is looked up first; if both children are absent, id still holds
    // container_period_mock_views when the exception is built.
    missingId: {
      id = R.id.container_period_mock_views;
      FrameLayout containerPeriodMockViews = ViewBindings.findChildViewById(rootView, id);
      if (containerPeriodMockViews == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ViewScheduleTimelineBinding(rootView, containerPeriodMockViews, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
