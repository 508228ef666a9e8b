/*
 * Binds the view_issue_drop_target layout, whose whole content is a single Space root. It exposes
 * no child fields, so the binding only gives typed access to that Space through getRoot().
 */
package com.atlassian.android.jira.core.features.board.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.features.board.R;

public final class ViewIssueDropTargetBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  private ViewIssueDropTargetBinding(@NonNull Space rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueDropTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is sized with parent's LayoutParams, and it is added to parent only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ViewIssueDropTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_issue_drop_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueDropTargetBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a Space throws ClassCastException.
    return new ViewIssueDropTargetBinding((Space) rootView);
  }
}
