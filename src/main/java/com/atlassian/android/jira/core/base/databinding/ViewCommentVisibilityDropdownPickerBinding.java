/*
 * Binds the comment-visibility dropdown picker, whose only required child is a visibility label.
 * inflate adds the layout's views to the caller's parent and then binds that parent. bind either
 * finds the label by id or throws with the label's resource name.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewCommentVisibilityDropdownPickerBinding implements ViewBinding {
  /**
   * Holds the parent view the layout was inflated into; no cast is made, so any View type is
   * accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextView visibilityLabel;

  private ViewCommentVisibilityDropdownPickerBinding(@NonNull View rootView,
      @NonNull SecureTextView visibilityLabel) {
    this.rootView = rootView;
    this.visibilityLabel = visibilityLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Fails with a NullPointerException naming parent when none is given, because the layout's views
   * need a parent to be added to.
   */
  @NonNull
  public static ViewCommentVisibilityDropdownPickerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_comment_visibility_dropdown_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommentVisibilityDropdownPickerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // With a single lookup, reaching the throw below can only mean that visibilityLabel was not
    // found under rootView.
    missingId: {
      id = R.id.visibilityLabel;
      SecureTextView visibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (visibilityLabel == null) {
        break missingId;
      }

      return new ViewCommentVisibilityDropdownPickerBinding((View) rootView, visibilityLabel);
    }
    // Resolves the label's id to its resource name so the exception names the view instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
