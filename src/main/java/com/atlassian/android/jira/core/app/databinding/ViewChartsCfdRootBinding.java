/*
 * Wraps the view_charts_cfd_root layout, whose root is a CfdChartView, and gives typed access to
 * it through getRoot; both inflate overloads route into bind, which null-checks and casts.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.reports.charts.presentation.cfd.CfdChartView;

/**
 * ViewBinding class that is in charge of updating the layout view_charts_cfd_root
 */
public final class ViewChartsCfdRootBinding implements ViewBinding {
  @NonNull
  private final CfdChartView rootView;

  private ViewChartsCfdRootBinding(@NonNull CfdChartView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CfdChartView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChartsCfdRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChartsCfdRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot stays false, and addView below does
    // the attaching when asked.
    View root = inflater.inflate(R.layout.view_charts_cfd_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChartsCfdRootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if rootView is not a CfdChartView.
    return new ViewChartsCfdRootBinding((CfdChartView) rootView);
  }
}
