/*
 * Wraps the create item of the issue-type onboarding list, whose whole layout is one
 * SecureTextView. The holder keeps only that root, reachable through getRoot, and bind checks it
 * for null and casts it without looking up any child.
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

public final class ViewIssueTypeOnboardingCreateItemBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  private ViewIssueTypeOnboardingCreateItemBinding(@NonNull SecureTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIssueTypeOnboardingCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIssueTypeOnboardingCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the text view itself, not parent; it is
    // attached below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_issue_type_onboarding_create_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIssueTypeOnboardingCreateItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SecureTextView throws ClassCastException instead of producing a holder.
    return new ViewIssueTypeOnboardingCreateItemBinding((SecureTextView) rootView);
  }
}
