/*
 * Binds the item_schedule_timeline_view_loading layout: a ConstraintLayout root and three plain
 * View children, viewLoadingLeft1 to viewLoadingLeft3. inflate creates the layout, optionally adds
 * it to a parent, and then delegates to bind. bind resolves the three ids in order and builds the
 * binding only if all exist. The fields are final, so a binding always points at the views found
 * when it was made.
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

public final class ItemScheduleTimelineViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewLoadingLeft1;

  @NonNull
  public final View viewLoadingLeft2;

  @NonNull
  public final View viewLoadingLeft3;

  private ItemScheduleTimelineViewLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewLoadingLeft1, @NonNull View viewLoadingLeft2,
      @NonNull View viewLoadingLeft3) {
    this.rootView = rootView;
    this.viewLoadingLeft1 = viewLoadingLeft1;
    this.viewLoadingLeft2 = viewLoadingLeft2;
    this.viewLoadingLeft3 = viewLoadingLeft3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleTimelineViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleTimelineViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the inflated root; parent may be
    // null here and only contributes layout params when present.
    View root = inflater.inflate(R.layout.item_schedule_timeline_view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleTimelineViewLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run left_1, left_2, left_3; if left_2 and left_3 are both absent the exception names
    // only left_2, because the first miss ends the block.
    missingId: {
      id = R.id.view_loading_left_1;
      View viewLoadingLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingLeft1 == null) {
        break missingId;
      }

      id = R.id.view_loading_left_2;
      View viewLoadingLeft2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingLeft2 == null) {
        break missingId;
      }

      id = R.id.view_loading_left_3;
      View viewLoadingLeft3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingLeft3 == null) {
        break missingId;
      }

      // Casting here means bind fails with ClassCastException when handed a root that is not a
      // ConstraintLayout.
      return new ItemScheduleTimelineViewLoadingBinding((ConstraintLayout) rootView,
          viewLoadingLeft1, viewLoadingLeft2, viewLoadingLeft3);
    }
    // Only reached after a break, so id holds the id that was not found; getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
