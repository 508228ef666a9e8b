/*
 * Wraps the recent-issues subheader layout, whose root is itself a SecureTextView, in a typed
 * holder. Callers either inflate the layout through inflate, which always finishes in bind, or
 * hand an existing root view straight to bind. getRoot and recentSubHeaderTv return the same view
 * instance.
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

public final class ViewHomeRecentIssuesSubheaderBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  @NonNull
  public final SecureTextView recentSubHeaderTv;

  private ViewHomeRecentIssuesSubheaderBinding(@NonNull SecureTextView rootView,
      @NonNull SecureTextView recentSubHeaderTv) {
    this.rootView = rootView;
    this.recentSubHeaderTv = recentSubHeaderTv;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeRecentIssuesSubheaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeRecentIssuesSubheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent,
    // while parent still supplies layout parameters; attaching is done by hand afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_recent_issues_subheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeRecentIssuesSubheaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the subheader text view are one object, so both fields get the same reference;
    // a root of any other type throws ClassCastException here.
    SecureTextView recentSubHeaderTv = (SecureTextView) rootView;

    return new ViewHomeRecentIssuesSubheaderBinding((SecureTextView) rootView, recentSubHeaderTv);
  }
}
