/*
 * Wraps the view_calendar_day_legend layout, whose LinearLayout root is the binding's only view
 * reference; there are no child lookups, so bind only checks for null and casts.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;

public final class ViewCalendarDayLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCalendarDayLegendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarDayLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout root itself, which bind needs for its
    // cast.
    View root = inflater.inflate(R.layout.view_calendar_day_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarDayLegendBinding bind(@NonNull View rootView) {
    // With no child lookup to fail, this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    return new ViewCalendarDayLegendBinding((LinearLayout) rootView);
  }
}
