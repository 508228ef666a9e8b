/*
 * Binds the view_link_issues_action_item layout, whose root is one SecureTextView. That view is
 * exposed both as getRoot() and as action, and the single-argument inflate simply delegates with
 * no parent.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class ViewLinkIssuesActionItemBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  /**
   * Points at the same view as rootView; the layout has no children to look up.
   */
  @NonNull
  public final SecureTextView action;

  private ViewLinkIssuesActionItemBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView action) {
    this.rootView = rootView;
    this.action = action;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinkIssuesActionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinkIssuesActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this step, and the view is attached next if asked; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_link_issues_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinkIssuesActionItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at runtime, so this check does.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    SecureTextView action = (SecureTextView) rootView;

    return new ViewLinkIssuesActionItemBinding((SecureTextView) rootView, action);
  }
}
