/*
 * Wraps the view_issue_link_type_selected_item layout in a ViewBinding; its root is one
 * SecureTextView. Both inflate overloads end in bind, which casts that root and returns it both as
 * getRoot() and as the text field.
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

public final class ViewIssueLinkTypeSelectedItemBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  /**
   * Same object as rootView, because the whole layout is this one text view.
   */
  @NonNull
  public final SecureTextView text;

  private ViewIssueLinkTypeSelectedItemBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueLinkTypeSelectedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIssueLinkTypeSelectedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params without adding the
    // view; addView does the attaching, and fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_issue_link_type_selected_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueLinkTypeSelectedItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null root is rejected here with its parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a SecureTextView.
    SecureTextView text = (SecureTextView) rootView;

    return new ViewIssueLinkTypeSelectedItemBinding((SecureTextView) rootView, text);
  }
}
