/*
 * Wraps the fragment_issues_tab layout, whose FrameLayout root is exposed twice: through getRoot
 * and as issuesTab. The two FragmentContainerView children, mainContainer and splitContainer, are
 * required and are looked up by id in that order by bind, which both inflate overloads end in. The
 * first one missing is reported in a NullPointerException.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class FragmentIssuesTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout issuesTab;

  @NonNull
  public final FragmentContainerView mainContainer;

  @NonNull
  public final FragmentContainerView splitContainer;

  private FragmentIssuesTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout issuesTab,
      @NonNull FragmentContainerView mainContainer, @NonNull FragmentContainerView splitContainer) {
    this.rootView = rootView;
    this.issuesTab = issuesTab;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssuesTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssuesTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; attaching is left to addView below, which throws
    // NullPointerException if asked to attach with a null parent.
    View root = inflater.inflate(R.layout.fragment_issues_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssuesTabBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // issuesTab is the root itself, so no lookup can fail for it; the cast runs first and throws
      // ClassCastException, not the missing-view error, if the root is not a FrameLayout.
      FrameLayout issuesTab = (FrameLayout) rootView;

      id = R.id.mainContainer;
      FragmentContainerView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Only searched after mainContainer is found, so when both are absent the message names
      // mainContainer.
      id = R.id.splitContainer;
      FragmentContainerView splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      return new FragmentIssuesTabBinding((FrameLayout) rootView, issuesTab, mainContainer,
          splitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
