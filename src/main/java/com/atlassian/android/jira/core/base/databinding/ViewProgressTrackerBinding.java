/*
 * Binds a LinearLayout holding three views for the done, in-progress and to-do parts of a tracker.
 * inflate creates the tree with an optional attach to a parent and passes the root to bind, which
 * looks up the three views in that order. If any of them is absent, bind throws with that view's
 * resource name, so a caller never receives a binding with a null field.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;

public final class ViewProgressTrackerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View trackerDone;

  @NonNull
  public final View trackerInProgress;

  @NonNull
  public final View trackerTodo;

  private ViewProgressTrackerBinding(@NonNull LinearLayout rootView, @NonNull View trackerDone,
      @NonNull View trackerInProgress, @NonNull View trackerTodo) {
    this.rootView = rootView;
    this.trackerDone = trackerDone;
    this.trackerInProgress = trackerInProgress;
    this.trackerTodo = trackerTodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressTrackerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressTrackerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the explicit addView below is the single
    // place where the root joins parent.
    View root = inflater.inflate(R.layout.view_progress_tracker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressTrackerBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the ID of the lookup that failed; with trackerDone present but
    // trackerInProgress absent, the message names trackerInProgress.
    missingId: {
      id = R.id.trackerDone;
      View trackerDone = ViewBindings.findChildViewById(rootView, id);
      if (trackerDone == null) {
        break missingId;
      }

      id = R.id.trackerInProgress;
      View trackerInProgress = ViewBindings.findChildViewById(rootView, id);
      if (trackerInProgress == null) {
        break missingId;
      }

      id = R.id.trackerTodo;
      View trackerTodo = ViewBindings.findChildViewById(rootView, id);
      if (trackerTodo == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, otherwise ClassCastException.
      return new ViewProgressTrackerBinding((LinearLayout) rootView, trackerDone, trackerInProgress,
          trackerTodo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
