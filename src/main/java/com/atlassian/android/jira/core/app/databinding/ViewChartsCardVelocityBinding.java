/*
 * Wraps the view_charts_card_velocity layout, whose root is a VelocityChartView, and exposes it
 * with that concrete type through getRoot. Both inflate overloads end in bind, which only
 * null-checks and casts.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.reports.charts.presentation.velocity.VelocityChartView;

/**
 * ViewBinding class that is in charge of updating the layout view_charts_card_velocity
 */
public final class ViewChartsCardVelocityBinding implements ViewBinding {
  @NonNull
  private final VelocityChartView rootView;

  private ViewChartsCardVelocityBinding(@NonNull VelocityChartView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VelocityChartView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartsCardVelocityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root carries no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartsCardVelocityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching is done separately
    // with addView when requested.
    View root = inflater.inflate(R.layout.view_charts_card_velocity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartsCardVelocityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must be a VelocityChartView; any other view makes this cast throw
    // ClassCastException.
    return new ViewChartsCardVelocityBinding((VelocityChartView) rootView);
  }
}
