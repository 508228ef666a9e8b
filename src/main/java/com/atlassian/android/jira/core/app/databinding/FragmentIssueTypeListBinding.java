/*
 * Wraps the fragment_issue_type_list layout: a LinearLayout root with a required RecyclerView,
 * issueTypes, and an AppCompat Toolbar. Both inflate overloads end in bind, which finds issueTypes
 * and then toolbar by id and throws NullPointerException naming the first one not found.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class FragmentIssueTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView issueTypes;

  @NonNull
  public final Toolbar toolbar;

  private FragmentIssueTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView issueTypes, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.issueTypes = issueTypes;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssueTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssueTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than passed to the inflater, which always
    // receives false; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_issue_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssueTypeListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view; with
    // issueTypes present and toolbar absent, the message names toolbar.
    missingId: {
      id = R.id.issueTypes;
      RecyclerView issueTypes = ViewBindings.findChildViewById(rootView, id);
      if (issueTypes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentIssueTypeListBinding((LinearLayout) rootView, issueTypes, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
