/*
 * Wraps a layout whose root view is a BurndownChartView and binds no child views, keeping only
 * that root. inflate creates the root detached and can optionally add it to a parent, while bind
 * null-checks the view and casts it.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.reports.charts.presentation.burndown.BurndownChartView;

public final class ViewChartsBurndownRootBinding implements ViewBinding {
  @NonNull
  private final BurndownChartView rootView;

  private ViewChartsBurndownRootBinding(@NonNull BurndownChartView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public BurndownChartView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartsBurndownRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartsBurndownRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params while attachment is
    // decided below. Setting attachToParent to true needs a non-null parent, because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.view_charts_burndown_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartsBurndownRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a BurndownChartView.
    return new ViewChartsBurndownRootBinding((BurndownChartView) rootView);
  }
}
