/*
 * Binds the tablet notifications tab layout: inflate loads it and passes the root to bind. bind
 * finds the empty-state view, the main and split containers and the split divider under the root
 * ConstraintLayout, in that order. The divider is kept as a plain View. The first view not found
 * ends bind with a NullPointerException naming its resource.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentNotificationsTabTabletBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EmptyStateView emptyState;

  public final FrameLayout mainContainer;

  public final FrameLayout splitContainer;

  public final View splitDivider;

  private FragmentNotificationsTabTabletBinding(ConstraintLayout rootView,
      EmptyStateView emptyState, FrameLayout mainContainer, FrameLayout splitContainer,
      View splitDivider) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
    this.splitDivider = splitDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNotificationsTabTabletBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNotificationsTabTabletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; addView attaches it instead,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications_tab_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationsTabTabletBinding bind(View rootView) {
    int id;
    // Each step sets id and then searches; a null result breaks out here, so the constructor never
    // receives a null field.
    missingId: {
      id = R.id.emptyState;
      EmptyStateView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.splitContainer;
      FrameLayout splitContainer = ViewBindings.findChildViewById(rootView, id);
      if (splitContainer == null) {
        break missingId;
      }

      id = R.id.splitDivider;
      View splitDivider = ViewBindings.findChildViewById(rootView, id);
      if (splitDivider == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed.
      return new FragmentNotificationsTabTabletBinding((ConstraintLayout) rootView, emptyState,
          mainContainer, splitContainer, splitDivider);
    }
    // getResourceName turns the id kept from the failed step into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
