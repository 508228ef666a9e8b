/*
 * Binds the view_time_tracking layout to a caller-supplied parent, for a time-tracking progress
 * bar and its primary and secondary text views. The layout is inflated straight into parent, and
 * bind then looks up the three children under parent, so the binding's root is the parent itself.
 * Because a parent is required, there is no inflate overload without one and no attachToParent
 * flag.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation.TimeTrackingProgressBar;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewTimeTrackingBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the caller passed, not a view created
   * by this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TimeTrackingProgressBar timetrackingPb;

  @NonNull
  public final SecureTextView timetrackingPrimaryTv;

  @NonNull
  public final SecureTextView timetrackingSecondaryTv;

  private ViewTimeTrackingBinding(@NonNull View rootView,
      @NonNull TimeTrackingProgressBar timetrackingPb,
      @NonNull SecureTextView timetrackingPrimaryTv,
      @NonNull SecureTextView timetrackingSecondaryTv) {
    this.rootView = rootView;
    this.timetrackingPb = timetrackingPb;
    this.timetrackingPrimaryTv = timetrackingPrimaryTv;
    this.timetrackingSecondaryTv = timetrackingSecondaryTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because inflating into it and binding to it both need a
    // container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views are added
    // straight into parent.
    inflater.inflate(R.layout.view_time_tracking, parent);
    // Binds to parent instead of the value returned by inflate, because the views now live
    // directly under parent.
    return bind(parent);
  }

  @NonNull
  public static ViewTimeTrackingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.timetracking_pb;
      // The search starts at rootView, which after inflate is the caller's parent, so the lookup
      // covers the children that inflate added.
      TimeTrackingProgressBar timetrackingPb = ViewBindings.findChildViewById(rootView, id);
      if (timetrackingPb == null) {
        break missingId;
      }

      id = R.id.timetracking_primary_tv;
      SecureTextView timetrackingPrimaryTv = ViewBindings.findChildViewById(rootView, id);
      if (timetrackingPrimaryTv == null) {
        break missingId;
      }

      id = R.id.timetracking_secondary_tv;
      SecureTextView timetrackingSecondaryTv = ViewBindings.findChildViewById(rootView, id);
      if (timetrackingSecondaryTv == null) {
        break missingId;
      }

      // rootView is passed through uncast, so any container type is accepted.
      return new ViewTimeTrackingBinding(rootView, timetrackingPb, timetrackingPrimaryTv, timetrackingSecondaryTv);
    }
    // A missing timetracking_secondary_tv, for example, gives "Missing required view with ID:
    // <package>:id/timetracking_secondary_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
