/*
 * Binds the view_link_issues_onboarding layout, a FrameLayout containing one EmptyStateView.
 * inflate builds the layout and hands its root to bind. bind finds the EmptyStateView by id and
 * returns the binding only if it exists, otherwise it throws a NullPointerException naming the
 * missing id.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.base.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class ViewLinkIssuesOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by the linkIssueOnboardingView id under the root, unlike the root itself, which is only
   * cast.
   */
  @NonNull
  public final EmptyStateView linkIssueOnboardingView;

  private ViewLinkIssuesOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateView linkIssueOnboardingView) {
    this.rootView = rootView;
    this.linkIssueOnboardingView = linkIssueOnboardingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLinkIssuesOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLinkIssuesOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, provides layout params without adding the view; addView attaches it
    // afterwards and throws when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.view_link_issues_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLinkIssuesOnboardingBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be named in the exception.
    int id;
    // With a single lookup, a break here always reports R.id.linkIssueOnboardingView.
    missingId: {
      id = R.id.linkIssueOnboardingView;
      EmptyStateView linkIssueOnboardingView = ViewBindings.findChildViewById(rootView, id);
      if (linkIssueOnboardingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewLinkIssuesOnboardingBinding((FrameLayout) rootView, linkIssueOnboardingView);
    }
    // Turns the numeric id back into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
