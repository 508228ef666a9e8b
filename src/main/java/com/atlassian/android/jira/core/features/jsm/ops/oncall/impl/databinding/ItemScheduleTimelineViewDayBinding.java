/*
 * Binds the item_schedule_timeline_view_day layout to typed fields: a ConstraintLayout root, the
 * containerLoading ConstraintLayout and the textViewDay SecureTextView. Both inflate overloads
 * inflate the layout and hand its root to bind. bind finds each child by id and builds the object
 * only when every lookup succeeds. The instance keeps only these view references.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ItemScheduleTimelineViewDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerLoading;

  @NonNull
  public final SecureTextView textViewDay;

  private ItemScheduleTimelineViewDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLoading, @NonNull SecureTextView textViewDay) {
    this.rootView = rootView;
    this.containerLoading = containerLoading;
    this.textViewDay = textViewDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleTimelineViewDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleTimelineViewDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so inflate returns the layout's own root rather than the
    // parent, while parent still supplies layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_schedule_timeline_view_day, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller passing true must also pass a
      // non-null parent or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleTimelineViewDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id left at the missing view's id, so the lines after the
    // block run only on failure.
    missingId: {
      id = R.id.container_loading;
      ConstraintLayout containerLoading = ViewBindings.findChildViewById(rootView, id);
      if (containerLoading == null) {
        break missingId;
      }

      id = R.id.text_view_day;
      SecureTextView textViewDay = ViewBindings.findChildViewById(rootView, id);
      if (textViewDay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemScheduleTimelineViewDayBinding((ConstraintLayout) rootView, containerLoading,
          textViewDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
