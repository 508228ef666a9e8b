/*
 * Holds the horizontal progress bar layout, whose root FrameLayout is the only bound view and is
 * exposed both through getRoot and as horizontalProgressBar. inflate builds the layout and hands
 * its root to bind, which rejects null and casts without searching for any child.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;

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
    // attachToRoot stays false so the result is the inflated FrameLayout rather than parent;
    // attaching happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_horizontal_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalProgressbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root of any other type throws ClassCastException.
    FrameLayout horizontalProgressBar = (FrameLayout) rootView;

    return new ViewHorizontalProgressbarBinding((FrameLayout) rootView, horizontalProgressBar);
  }
}
