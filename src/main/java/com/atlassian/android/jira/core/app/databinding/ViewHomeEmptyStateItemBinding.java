/*
 * Binds a layout whose root is a single SecureTextView, so the root and homeEmptyStateItemTv are
 * the same object. inflate() builds the view without attaching it and adds it to the parent only
 * on request. bind() performs no ID lookup; it null-checks and casts the given view.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import java.util.Objects;

public final class ViewHomeEmptyStateItemBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  @NonNull
  public final SecureTextView homeEmptyStateItemTv;

  private ViewHomeEmptyStateItemBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView homeEmptyStateItemTv) {
    this.rootView = rootView;
    this.homeEmptyStateItemTv = homeEmptyStateItemTv;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeEmptyStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is returned unattached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeEmptyStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_home_empty_state_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeEmptyStateItemBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // Any non-SecureTextView root throws ClassCastException here.
    SecureTextView homeEmptyStateItemTv = (SecureTextView) rootView;
    // Both constructor arguments are the same reference, so changing the text through either one
    // changes the other.
    return new ViewHomeEmptyStateItemBinding(homeEmptyStateItemTv, homeEmptyStateItemTv);
  }
}
