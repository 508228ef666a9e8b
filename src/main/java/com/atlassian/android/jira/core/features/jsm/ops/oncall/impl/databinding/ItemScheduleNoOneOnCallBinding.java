/*
 * Binds the item_schedule_no_one_on_call layout, a LinearLayout root with one SecureTextView,
 * text_view_info. inflate creates the layout and bind checks that single child before building the
 * instance, throwing a NullPointerException naming the ID if it is absent.
 */
package com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.jsm.ops.oncall.impl.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ItemScheduleNoOneOnCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecureTextView textViewInfo;

  private ItemScheduleNoOneOnCallBinding(@NonNull LinearLayout rootView,
      @NonNull SecureTextView textViewInfo) {
    this.rootView = rootView;
    this.textViewInfo = textViewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleNoOneOnCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so no parent layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleNoOneOnCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching with addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_schedule_no_one_on_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleNoOneOnCallBinding bind(@NonNull View rootView) {
    // With a single required view no labelled block is needed; id is used directly in the failure
    // message.
    int id = R.id.text_view_info;
    SecureTextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
    if (textViewInfo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException here even though text_view_info
    // was found.
    return new ItemScheduleNoOneOnCallBinding((LinearLayout) rootView, textViewInfo);
  }
}
