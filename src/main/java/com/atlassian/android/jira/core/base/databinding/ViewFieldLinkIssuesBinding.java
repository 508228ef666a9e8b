/*
 * Wraps a layout whose only view is its root text view, which is exposed both as the root and as
 * the action field. inflate inflates the layout and then binds the root; bind needs no id lookups.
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

public final class ViewFieldLinkIssuesBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  @NonNull
  public final SecureTextView action;

  private ViewFieldLinkIssuesBinding(@NonNull SecureTextView rootView,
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
  public static ViewFieldLinkIssuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFieldLinkIssuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_field_link_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFieldLinkIssuesBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView. A null cast would pass silently
    // and yield a binding with null fields, so null is rejected here by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // action is the same object as the root. Text or listeners set through either reference affect
    // one view.
    SecureTextView action = (SecureTextView) rootView;

    return new ViewFieldLinkIssuesBinding((SecureTextView) rootView, action);
  }
}
