/*
 * Binds the keyboard toolbar layout, whose root FrameLayout is itself the only view exposed. bind
 * does no ID lookups and stores the same view as both root and keyboardToolbar.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;

public final class KeyboardToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout keyboardToolbar;

  private KeyboardToolbarLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout keyboardToolbar) {
    this.rootView = rootView;
    this.keyboardToolbar = keyboardToolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardToolbarLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, binding can fail only here on a null root, or on the casts below when
    // the root is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // keyboardToolbar and getRoot return the same object.
    FrameLayout keyboardToolbar = (FrameLayout) rootView;

    return new KeyboardToolbarLayoutBinding((FrameLayout) rootView, keyboardToolbar);
  }
}
