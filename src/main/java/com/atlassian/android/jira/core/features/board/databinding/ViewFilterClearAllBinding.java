/*
 * Binds a FrameLayout root with one required SecureTextView child, clearAllFilter, from the
 * view_filter_clear_all layout. The inflate overloads create the views and hand them to bind,
 * which returns an instance only when the child is found, so clearAllFilter is never null on a
 * built binding.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.board.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewFilterClearAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SecureTextView clearAllFilter;

  private ViewFilterClearAllBinding(@NonNull FrameLayout rootView,
      @NonNull SecureTextView clearAllFilter) {
    this.rootView = rootView;
    this.clearAllFilter = clearAllFilter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterClearAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only to size the root with its LayoutParams; the root is added
   * once, explicitly, when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ViewFilterClearAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_filter_clear_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterClearAllBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.clearAllFilter;
      // A view with this id that is not a SecureTextView throws ClassCastException here rather
      // than being treated as missing.
      SecureTextView clearAllFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearAllFilter == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewFilterClearAllBinding((FrameLayout) rootView, clearAllFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
