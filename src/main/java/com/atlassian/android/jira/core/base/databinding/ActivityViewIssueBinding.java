/*
 * Gives typed access to the activity_view_issue layout, whose FrameLayout root doubles as the
 * viewIssueFragment field; callers either inflate a new tree or bind an existing one, and both
 * routes end in bind.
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

public final class ActivityViewIssueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewIssueFragment;

  private ActivityViewIssueBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewIssueFragment) {
    this.rootView = rootView;
    this.viewIssueFragment = viewIssueFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_view_issue, parent, false);
    // The view is added by hand only after inflation, because the inflater was told not to attach
    // it; a null parent here throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewIssueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewIssueFragment and rootView end up as one object, so getRoot and the field are
    // interchangeable.
    FrameLayout viewIssueFragment = (FrameLayout) rootView;

    return new ActivityViewIssueBinding((FrameLayout) rootView, viewIssueFragment);
  }
}
