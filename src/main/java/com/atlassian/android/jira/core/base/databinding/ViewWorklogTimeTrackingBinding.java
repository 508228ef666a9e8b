/*
 * Binds the worklog time-tracking layout, whose single required child is a TimeTrackingView.
 * inflate adds the layout's views into the given parent and then calls bind on that parent, so
 * getRoot returns the container passed in. bind can also be used directly on a view that already
 * holds the child.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.features.issue.common.field.timetracking.presentation.TimeTrackingView;

public final class ViewWorklogTimeTrackingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found under the root by ID worklog_history_v; never null once a binding exists.
   */
  @NonNull
  public final TimeTrackingView worklogHistoryV;

  private ViewWorklogTimeTrackingBinding(@NonNull View rootView,
      @NonNull TimeTrackingView worklogHistoryV) {
    this.rootView = rootView;
    this.worklogHistoryV = worklogHistoryV;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorklogTimeTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails immediately with the message "parent", since inflation needs a container
    // to attach into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind runs on parent rather than on the
    // inflate return value.
    inflater.inflate(R.layout.view_worklog_time_tracking, parent);
    return ViewWorklogTimeTrackingBinding.bind(parent);
  }

  @NonNull
  public static ViewWorklogTimeTrackingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    // Only one lookup, so a break here always reports worklog_history_v as the missing ID.
    missingId: {
      id = R.id.worklog_history_v;
      TimeTrackingView worklogHistoryV = ViewBindings.findChildViewById(rootView, id);
      if (worklogHistoryV == null) {
        break missingId;
      }

      // The root is stored without a cast, so any container type holding the child is accepted.
      return new ViewWorklogTimeTrackingBinding(rootView, worklogHistoryV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
