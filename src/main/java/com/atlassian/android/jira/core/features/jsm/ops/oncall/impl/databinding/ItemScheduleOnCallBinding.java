/*
 * Binds the item_schedule_on_call layout, a LinearLayoutCompat root with two SecureTextViews,
 * text_view_participant and text_view_start_time. inflate creates the layout and passes its root
 * to bind. bind looks up both children in that order and builds the instance only when both exist.
 * The first missing one is reported by a NullPointerException carrying its resource name.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ItemScheduleOnCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SecureTextView textViewParticipant;

  @NonNull
  public final SecureTextView textViewStartTime;

  private ItemScheduleOnCallBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SecureTextView textViewParticipant, @NonNull SecureTextView textViewStartTime) {
    this.rootView = rootView;
    this.textViewParticipant = textViewParticipant;
    this.textViewStartTime = textViewStartTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleOnCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so no parent layout params are applied and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleOnCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_schedule_on_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleOnCallBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing child. If both are
    // absent, only text_view_participant is named.
    missingId: {
      id = R.id.text_view_participant;
      SecureTextView textViewParticipant = ViewBindings.findChildViewById(rootView, id);
      if (textViewParticipant == null) {
        break missingId;
      }

      id = R.id.text_view_start_time;
      SecureTextView textViewStartTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewStartTime == null) {
        break missingId;
      }

      // Reached only when both views were found; a root other than LinearLayoutCompat throws
      // ClassCastException here.
      return new ItemScheduleOnCallBinding((LinearLayoutCompat) rootView, textViewParticipant,
          textViewStartTime);
    }
    // Example: if only text_view_start_time is missing, id holds R.id.text_view_start_time and the
    // message ends with package:id/text_view_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
