/*
 * Binds the comment-visibility dropdown item layout, whose root is itself a CheckedTextView. bind
 * performs no child lookup: it casts the root and stores that one view both as root and as label.
 * Either inflate overload creates the item, optionally adds it to a parent, and then binds it.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;

public final class ViewCommentVisibilityDropdownPickerItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Refers to the same object as rootView, so checking or relabelling label changes the root view
   * itself.
   */
  @NonNull
  public final CheckedTextView label;

  private ViewCommentVisibilityDropdownPickerItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView label) {
    this.rootView = rootView;
    this.label = label;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentVisibilityDropdownPickerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates a detached item with no parent; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommentVisibilityDropdownPickerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the CheckedTextView itself; if attachToParent
    // is true, parent must not be null because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_comment_visibility_dropdown_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommentVisibilityDropdownPickerItemBinding bind(@NonNull View rootView) {
    // Because there is no child lookup, an explicit null check gives a NullPointerException naming
    // rootView instead of failing later with no name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any class other than CheckedTextView throws a ClassCastException here.
    CheckedTextView checkedTextView = (CheckedTextView) rootView;

    return new ViewCommentVisibilityDropdownPickerItemBinding(checkedTextView, checkedTextView);
  }
}
