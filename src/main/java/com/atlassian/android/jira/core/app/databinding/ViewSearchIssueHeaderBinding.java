/*
 * Binds the view_search_issue_header layout, a lone SecureTextView with no named children, so the
 * binding holds nothing but the root. inflate creates the view, adds it to a parent on request,
 * and passes it to bind for a null check and cast.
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

@SuppressWarnings("NullableProblems")
public final class ViewSearchIssueHeaderBinding implements ViewBinding {
  @NonNull
  private final SecureTextView rootView;

  private ViewSearchIssueHeaderBinding(@NonNull SecureTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SecureTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchIssueHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams; the caller must
    // supply them if the view is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchIssueHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_issue_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchIssueHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSearchIssueHeaderBinding((SecureTextView) rootView);
  }
}
