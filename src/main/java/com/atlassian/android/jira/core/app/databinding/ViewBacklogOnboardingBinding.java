/*
 * Binds the backlog onboarding layout: a FrameLayout root containing one EmptyStateView. The
 * single-argument inflate delegates to the three-argument form with no parent. That form inflates
 * the layout, optionally adds it to the parent, and then calls bind, which finds the empty-state
 * child and builds the binding or throws naming the missing ID.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class ViewBacklogOnboardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyStateView backlogOnboardingItem;

  private ViewBacklogOnboardingBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyStateView backlogOnboardingItem) {
    this.rootView = rootView;
    this.backlogOnboardingItem = backlogOnboardingItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBacklogOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBacklogOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params here, and attachment
    // happens explicitly below when attachToParent is true.
    View root = inflater.inflate(R.layout.view_backlog_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBacklogOnboardingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backlogOnboardingItem;
      // Searches only within the inflated root; returning null makes the block break with id still
      // set to this ID.
      EmptyStateView backlogOnboardingItem = ViewBindings.findChildViewById(rootView, id);
      if (backlogOnboardingItem == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child is found, so a missing child is
      // reported before any type mismatch of the root.
      return new ViewBacklogOnboardingBinding((FrameLayout) rootView, backlogOnboardingItem);
    }
    // Builds the exception text from the resource name of the ID stored in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
