/*
 * Binds the dual-screen issues tab layout to typed fields. inflate loads the layout and passes its
 * root to bind, which finds the empty-state view and then the main and split containers under the
 * root. The root is stored twice, as rootView and as issuesTab. The first view that cannot be
 * found ends bind with a NullPointerException naming its resource.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentIssuesTabDuoBinding implements ViewBinding {
  private final DualScreenFrameLayout rootView;

  public final EmptyStateView emptyState;

  public final DualScreenFrameLayout issuesTab;

  public final FrameLayout mainContainer;

  public final FrameLayout splitContainer;

  private FragmentIssuesTabDuoBinding(DualScreenFrameLayout rootView, EmptyStateView emptyState,
      DualScreenFrameLayout issuesTab, FrameLayout mainContainer, FrameLayout splitContainer) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.issuesTab = issuesTab;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  public DualScreenFrameLayout getRoot() {
    return rootView;
  }

  public static FragmentIssuesTabDuoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentIssuesTabDuoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own root rather than the
    // parent; addView attaches it instead, and that needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(com.atlassian.android.jira.core.app.R.layout.fragment_issues_tab_duo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentIssuesTabDuoBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view that was
    // not found.
    missingId: {
      id = com.atlassian.android.jira.core.app.R.id.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The root cast runs only after emptyState is found, so a root of the wrong type fails with
      // ClassCastException at that point and not before.
      DualScreenFrameLayout issuesTab = (DualScreenFrameLayout) rootView;

      id = com.atlassian.android.jira.core.app.R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = com.atlassian.android.jira.core.app.R.id.splitContainer;
      FrameLayout splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      return new FragmentIssuesTabDuoBinding((DualScreenFrameLayout) rootView, emptyState, issuesTab,
          mainContainer, splitContainer);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
