/*
 * Binds view_filter_create_issue, whose layout is a single MaterialButton. The binding exposes
 * nothing but that root through getRoot, so bind only checks for null and casts.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;
import com.google.android.material.button.MaterialButton;

public final class ViewFilterCreateIssueBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ViewFilterCreateIssueBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterCreateIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after a detached inflate, so attachToParent true with a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static ViewFilterCreateIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_filter_create_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterCreateIssueBinding bind(@NonNull View rootView) {
    // The explicit null check gives a message naming rootView, since there is no lookup that could
    // fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a MaterialButton.
    return new ViewFilterCreateIssueBinding((MaterialButton) rootView);
  }
}
