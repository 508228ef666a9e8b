/*
 * Holds direct references to the views of the item_my_on_call_times layout: a header container, a
 * ScheduleTimelineView and two SecureTextViews. Either inflate overload creates the layout and
 * passes its root to bind. bind looks up all four children by ID in a fixed order and builds the
 * instance only when every one is found. Otherwise it throws a NullPointerException naming the
 * first absent ID.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.jira.jsm.ops.oncall.impl.presentation.schedules.view.ScheduleTimelineView;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ItemMyOnCallTimesBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; bind casts it to LinearLayoutCompat before it is
   * stored here.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout containerHeader;

  @NonNull
  public final ScheduleTimelineView scheduleTimelineView;

  @NonNull
  public final SecureTextView textViewScheduleName;

  @NonNull
  public final SecureTextView textViewScheduleTimeZone;

  private ItemMyOnCallTimesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout containerHeader, @NonNull ScheduleTimelineView scheduleTimelineView,
      @NonNull SecureTextView textViewScheduleName,
      @NonNull SecureTextView textViewScheduleTimeZone) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.scheduleTimelineView = scheduleTimelineView;
    this.textViewScheduleName = textViewScheduleName;
    this.textViewScheduleTimeZone = textViewScheduleTimeZone;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOnCallTimesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOnCallTimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because with attachToRoot true it would return the
    // parent, and bind would then search the wrong view; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_my_on_call_times, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOnCallTimesBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before the lookup, so a break leaves id holding the first
    // required view that was not found.
    missingId: {
      id = R.id.container_header;
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.schedule_timeline_view;
      ScheduleTimelineView scheduleTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTimelineView == null) {
        break missingId;
      }

      id = R.id.text_view_schedule_name;
      SecureTextView textViewScheduleName = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleName == null) {
        break missingId;
      }

      id = R.id.text_view_schedule_time_zone;
      SecureTextView textViewScheduleTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (textViewScheduleTimeZone == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new ItemMyOnCallTimesBinding((LinearLayoutCompat) rootView, containerHeader,
          scheduleTimelineView, textViewScheduleName, textViewScheduleTimeZone);
    }
    // Example: if only text_view_schedule_name is absent, id still holds
    // R.id.text_view_schedule_name and the message ends with its
    // package:id/text_view_schedule_name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
