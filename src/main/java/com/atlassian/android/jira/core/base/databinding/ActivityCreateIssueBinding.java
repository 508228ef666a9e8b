/*
 * Binds the activity_create_issue layout, whose root is a FrameLayout, to typed fields: inflate
 * builds the view tree and passes it to bind, which wraps the root itself with no child lookups.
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

public final class ActivityCreateIssueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootV;

  private ActivityCreateIssueBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootV) {
    this.rootView = rootView;
    // rootV refers to the same object as rootView, because bind passes the root for both
    // arguments.
    this.rootV = rootV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root with the parent's
    // layout params without adding it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateIssueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout rootV = (FrameLayout) rootView;

    return new ActivityCreateIssueBinding((FrameLayout) rootView, rootV);
  }
}
