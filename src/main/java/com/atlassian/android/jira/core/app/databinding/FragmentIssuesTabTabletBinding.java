/*
 * Inflates the fragment_issues_tab_tablet layout and keeps its root ConstraintLayout and four
 * child views in final fields. The inflate overloads create the root view and always hand it to
 * bind, the only place the private constructor is called. bind looks up emptyState, mainContainer,
 * splitContainer and splitDivider in that order and stops at the first one that is missing. It
 * then throws a NullPointerException naming that ID. issuesTab and the private rootView are the
 * same ConstraintLayout instance.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentIssuesTabTabletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyStateView emptyState;

  @NonNull
  public final ConstraintLayout issuesTab;

  @NonNull
  public final FragmentContainerView mainContainer;

  @NonNull
  public final FragmentContainerView splitContainer;

  @NonNull
  public final View splitDivider;

  private FragmentIssuesTabTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyStateView emptyState, @NonNull ConstraintLayout issuesTab,
      @NonNull FragmentContainerView mainContainer, @NonNull FragmentContainerView splitContainer,
      @NonNull View splitDivider) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.issuesTab = issuesTab;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
    this.splitDivider = splitDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIssuesTabTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIssuesTabTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when attaching is wanted, so the view that inflate returns
    // is always the layout root and never the parent. addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_issues_tab_tablet, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIssuesTabTabletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before it runs, so after a break, id identifies the first required
    // view that is absent.
    missingId: {
      id = R.id.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // The root serves as issuesTab and is cast directly; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout issuesTab = (ConstraintLayout) rootView;

      id = R.id.mainContainer;
      FragmentContainerView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.splitContainer;
      FragmentContainerView splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      // splitDivider is typed as plain View, so any widget carrying this ID satisfies the lookup.
      id = R.id.splitDivider;
      View splitDivider = ViewBindings.findChildViewById(rootView, id);
      if (splitDivider == null) {
        break missingId;
      }

      return new FragmentIssuesTabTabletBinding((ConstraintLayout) rootView, emptyState, issuesTab,
          mainContainer, splitContainer, splitDivider);
    }
    // For example, with both splitContainer and splitDivider missing, the lookup stops at
    // splitContainer, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
