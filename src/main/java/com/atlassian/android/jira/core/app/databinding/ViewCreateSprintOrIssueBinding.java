/*
 * Wraps the view_create_sprint_or_issue layout, whose root is itself the SecureTextView exposed as
 * createBtn. inflate builds the view, attaches it when asked, and passes it to bind, which needs
 * no child lookups.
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

/**
 * ViewBinding class that is in charge of updating the layout view_create_sprint_or_issue
 */
public final class ViewCreateSprintOrIssueBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final SecureTextView createBtn;

  private ViewCreateSprintOrIssueBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView createBtn) {
    this.rootView = rootView;
    this.createBtn = createBtn;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCreateSprintOrIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCreateSprintOrIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_create_sprint_or_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCreateSprintOrIssueBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the button, so no child lookup is done; a root of any other type throws
    // ClassCastException here.
    SecureTextView createBtn = (SecureTextView) rootView;

    return new ViewCreateSprintOrIssueBinding((SecureTextView) rootView, createBtn);
  }
}
