/*
 * Wraps the view_issue_type_use_case_item layout, whose root is a single SecureTextView, so
 * callers get it typed without lookups; inflate builds the view and hands it to bind, which only
 * checks it and casts it.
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

public final class ViewIssueTypeUseCaseItemBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  private ViewIssueTypeUseCaseItemBinding(@NonNull SecureTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueTypeUseCaseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIssueTypeUseCaseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching lets the inflater build the root's layout params for that
    // parent, and the returned view stays the layout root rather than parent.
    View root = inflater.inflate(R.layout.view_issue_type_use_case_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueTypeUseCaseItemBinding bind(@NonNull View rootView) {
    // Checked explicitly despite @NonNull, so a null argument fails here with the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewIssueTypeUseCaseItemBinding((SecureTextView) rootView);
  }
}
