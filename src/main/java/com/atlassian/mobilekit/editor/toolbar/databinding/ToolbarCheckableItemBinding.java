/*
 * Wraps a layout whose root is a single CheckableImageView with no children, so bind does no ID
 * lookups. inflate builds the view detached and adds it to parent only when attachToParent is
 * true, then binds it.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;

public final class ToolbarCheckableItemBinding implements ViewBinding {
  @NonNull
  private final CheckableImageView rootView;

  private ToolbarCheckableItemBinding(@NonNull CheckableImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params here but is not attached to yet.
    View root = inflater.inflate(R.layout.toolbar_checkable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCheckableItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // rootView must itself be the CheckableImageView; any other view type throws
    // ClassCastException.
    return new ToolbarCheckableItemBinding((CheckableImageView) rootView);
  }
}
