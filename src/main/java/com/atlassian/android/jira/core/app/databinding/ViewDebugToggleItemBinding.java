/*
 * Binds a layout whose root is itself a SettingsSwitchItemView, so there are no child lookups:
 * bind() only null-checks and casts the given view. inflate() builds the view unattached and adds
 * it to the parent only when asked.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.settings.common.SettingsSwitchItemView;

import java.util.Objects;

public final class ViewDebugToggleItemBinding implements ViewBinding {
  @NonNull
  private final SettingsSwitchItemView rootView;

  private ViewDebugToggleItemBinding(@NonNull SettingsSwitchItemView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SettingsSwitchItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDebugToggleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDebugToggleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets the parent supply layout parameters; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.view_debug_toggle_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDebugToggleItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // A root of any other view type throws ClassCastException here.
    return new ViewDebugToggleItemBinding((SettingsSwitchItemView) rootView);
  }
}
