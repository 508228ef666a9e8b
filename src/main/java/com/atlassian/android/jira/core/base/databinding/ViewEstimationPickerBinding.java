/*
 * Binds four NumberPicker views for weeks, days, hours and minutes that the layout inflates
 * directly into a caller-supplied parent. It has only one inflate overload, and it always attaches
 * into that parent, which then becomes the binding's root. bind looks the pickers up beneath that
 * root and throws a NullPointerException naming the first one it cannot find.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class ViewEstimationPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberPicker days;

  @NonNull
  public final NumberPicker hours;

  @NonNull
  public final NumberPicker minutes;

  @NonNull
  public final NumberPicker weeks;

  private ViewEstimationPickerBinding(@NonNull View rootView, @NonNull NumberPicker days,
      @NonNull NumberPicker hours, @NonNull NumberPicker minutes, @NonNull NumberPicker weeks) {
    this.rootView = rootView;
    this.days = days;
    this.hours = hours;
    this.minutes = minutes;
    this.weeks = weeks;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEstimationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is inflated into it and it becomes the root; a null is
    // rejected here with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is unused
    // because bind receives parent directly.
    inflater.inflate(R.layout.view_estimation_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewEstimationPickerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id.
    int id;
    // Lookups go days, hours, minutes, weeks, so when several are missing the one reported is the
    // first in that order.
    missingId: {
      id = R.id.days;
      NumberPicker days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.hours;
      NumberPicker hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      NumberPicker minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.weeks;
      NumberPicker weeks = ViewBindings.findChildViewById(rootView, id);
      if (weeks == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View that holds the four pickers is accepted.
      return new ViewEstimationPickerBinding(rootView, days, hours, minutes, weeks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
