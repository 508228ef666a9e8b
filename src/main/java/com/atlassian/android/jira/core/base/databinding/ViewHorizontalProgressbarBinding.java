/*
 * Wraps the view_horizontal_progressbar layout, whose root FrameLayout is itself the only bound
 * view. bind looks up no children by id; it only casts the root, so it succeeds for any
 * FrameLayout root.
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

/**
 * Both fields hold the same FrameLayout: horizontalProgressBar is the root, not a child.
 */
public final class ViewHorizontalProgressbarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout horizontalProgressBar;

  private ViewHorizontalProgressbarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout horizontalProgressBar) {
    this.rootView = rootView;
    this.horizontalProgressBar = horizontalProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_horizontal_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalProgressbarBinding bind(@NonNull View rootView) {
    // A null root is rejected up front with the message "rootView", before the cast would fail on
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    FrameLayout horizontalProgressBar = (FrameLayout) rootView;

    return new ViewHorizontalProgressbarBinding((FrameLayout) rootView, horizontalProgressBar);
  }
}
