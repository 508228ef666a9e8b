/*
 * Wraps the view_horizontal_progressbar layout, whose root FrameLayout is itself the progress bar.
 * getRoot() and horizontalProgressBar therefore return the same object. bind looks up no children;
 * it only rejects a null rootView and casts it.
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.features.board.R;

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

  /**
   * The root takes parent's LayoutParams even when it is not attached; attachToParent true
   * requires parent to be non-null.
   */
  @NonNull
  public static ViewHorizontalProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_horizontal_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalProgressbarBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named after the argument, since the
    // annotation alone does not stop a null caller.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Aliases the root rather than searching for a child; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout horizontalProgressBar = (FrameLayout) rootView;
    return new ViewHorizontalProgressbarBinding((FrameLayout) rootView, horizontalProgressBar);
  }
}
