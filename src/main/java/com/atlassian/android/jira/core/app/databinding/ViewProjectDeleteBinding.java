/*
 * Binds the view_project_delete layout, whose root is a single SecureTextView with no children to
 * look up. Both inflate variants end in bind, which checks for null and casts the root.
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

public final class ViewProjectDeleteBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  private ViewProjectDeleteBinding(@NonNull SecureTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProjectDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProjectDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false makes inflate return the SecureTextView itself. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.view_project_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProjectDeleteBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at runtime, so this explicit check produces a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup is needed because the root is the only view bound. The cast throws
    // ClassCastException if the root is not a SecureTextView.
    return new ViewProjectDeleteBinding((SecureTextView) rootView);
  }
}
