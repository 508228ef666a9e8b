/*
 * Binds the view_pull_request_header layout, a single SecureTextView. bind casts the root and
 * exposes it as both getRoot() and title, and the inflate overloads feed into bind.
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

public final class ViewPullRequestHeaderBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  /**
   * Same instance as rootView, because the layout has no children.
   */
  @NonNull
  public final SecureTextView title;

  private ViewPullRequestHeaderBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPullRequestHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPullRequestHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching applies parent's layout params; the optional
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_pull_request_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPullRequestHeaderBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because the annotation does nothing at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SecureTextView fails here with ClassCastException.
    SecureTextView title = (SecureTextView) rootView;

    return new ViewPullRequestHeaderBinding((SecureTextView) rootView, title);
  }
}
