/*
 * Wraps a single-view divider layout with no children to look up. inflate builds it detached, adds
 * it to parent only when asked, and binds the new view. bind accepts any non-null View, with no
 * cast or ID check.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.toolbar.R;

public final class ToolbarDividerItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ToolbarDividerItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarDividerItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No type is required of the root, so any non-null view binds.
    return new ToolbarDividerItemBinding(rootView);
  }
}
