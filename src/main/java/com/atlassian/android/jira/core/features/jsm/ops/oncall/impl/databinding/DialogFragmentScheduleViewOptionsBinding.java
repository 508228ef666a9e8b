/*
 * Holds the views of the dialog_fragment_schedule_view_options layout, a LinearLayoutCompat root
 * with one required RecyclerView, so callers can reach the list through a typed field. inflate
 * creates the view tree and hands it to bind. bind finds the RecyclerView by id and throws if it
 * is absent, so a binding never carries a null list.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;

public final class DialogFragmentScheduleViewOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView scheduleViewOptionsRv;

  private DialogFragmentScheduleViewOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView scheduleViewOptionsRv) {
    this.rootView = rootView;
    this.scheduleViewOptionsRv = scheduleViewOptionsRv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentScheduleViewOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentScheduleViewOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params. Attaching happens below, so
    // that the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.dialog_fragment_schedule_view_options, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentScheduleViewOptionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.schedule_view_options_rv;
      RecyclerView scheduleViewOptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleViewOptionsRv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new DialogFragmentScheduleViewOptionsBinding((LinearLayoutCompat) rootView,
          scheduleViewOptionsRv);
    }
    // With only one lookup in the block, id here can only be schedule_view_options_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
