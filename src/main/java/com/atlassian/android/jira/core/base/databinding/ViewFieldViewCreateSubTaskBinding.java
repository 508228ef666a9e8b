/*
 * Binds view_field_view_create_sub_task, a layout whose only view is a SecureTextView root. bind
 * skips any id lookup and simply casts the root, exposing it both through getRoot and as the
 * action field.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFieldViewCreateSubTaskBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final SecureTextView action;

  private ViewFieldViewCreateSubTaskBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFieldViewCreateSubTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated detached, then added with addView when attachToParent is true, in which case parent
   * must be non-null.
   */
  @NonNull
  public static ViewFieldViewCreateSubTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_view_create_sub_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldViewCreateSubTaskBinding bind(@NonNull View rootView) {
    // With no id lookups there is no missing-view report, so a null root is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SecureTextView action = (SecureTextView) rootView;

    return new ViewFieldViewCreateSubTaskBinding((SecureTextView) rootView, action);
  }
}
