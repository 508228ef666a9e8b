/*
 * Binds the notifications tab layout: inflate loads it and passes the root to bind. bind finds the
 * main and split FrameLayout containers under the root and returns them with the root, or throws a
 * NullPointerException naming the first container it could not find.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.app.R;

public final class FragmentNotificationsTabBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout mainContainer;

  public final FrameLayout splitContainer;

  private FragmentNotificationsTabBinding(FrameLayout rootView, FrameLayout mainContainer,
      FrameLayout splitContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentNotificationsTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentNotificationsTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root; addView attaches it instead,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notifications_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNotificationsTabBinding bind(View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it on the missing container;
    // mainContainer is checked before splitContainer.
    missingId: {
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

      return new FragmentNotificationsTabBinding((FrameLayout) rootView, mainContainer,
          splitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
