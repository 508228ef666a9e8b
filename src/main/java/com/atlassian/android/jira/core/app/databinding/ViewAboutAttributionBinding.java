/*
 * Wraps view_about_attribution, a layout whose root is a single SecureTextView, so the only thing
 * held is that root and getRoot returns it typed. The inflate overloads build the view detached or
 * attached and hand it to bind, which guards against null and casts.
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

public final class ViewAboutAttributionBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  private ViewAboutAttributionBinding(@NonNull SecureTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAboutAttributionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAboutAttributionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens after inflation when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_about_attribution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAboutAttributionBinding bind(@NonNull View rootView) {
    // No child lookup exists to catch a null root, so this check throws with message "rootView"
    // first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the root is not a SecureTextView.
    return new ViewAboutAttributionBinding((SecureTextView) rootView);
  }
}
