/*
 * Binds the dual-screen notifications tab layout: inflate loads it and passes the root to bind.
 * bind finds the empty-state view and the main and split containers under the root, in that order,
 * and returns them with the root cast to DualScreenFrameLayout. The first view not found ends bind
 * with a NullPointerException naming its resource.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.external.surfaceduo.DualScreenFrameLayout;
import com.atlassian.android.jira.core.common.internal.presentation.views.EmptyStateView;

public final class FragmentNotificationsTabDuoBinding implements ViewBinding {
  private final DualScreenFrameLayout rootView;

  public final EmptyStateView emptyState;

  public final FrameLayout mainContainer;

  public final FrameLayout splitContainer;

  private FragmentNotificationsTabDuoBinding(DualScreenFrameLayout rootView,
      EmptyStateView emptyState, FrameLayout mainContainer, FrameLayout splitContainer) {
    this.rootView = rootView;
    this.emptyState = emptyState;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  public DualScreenFrameLayout getRoot() {
    return rootView;
  }

  public static FragmentNotificationsTabDuoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNotificationsTabDuoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root; addView attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications_tab_duo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationsTabDuoBinding bind(View rootView) {
    int id;
    // A break from this block skips the constructor, and id then holds the failed lookup. For
    // example, it is R.id.mainContainer when emptyState was found but the main container was not.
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

      // The root is cast only here, after all three lookups, so a root of the wrong type fails
      // with ClassCastException rather than with the missing-view message.
      return new FragmentNotificationsTabDuoBinding((DualScreenFrameLayout) rootView, emptyState,
          mainContainer, splitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
