/*
 * Wraps a layout whose root is a JsdProjectView; no child views are looked up, so the binding
 * holds only that root, and getRoot returns it.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.features.project.servicedesk.JsdProjectView;

public final class FragmentJsdProjectBinding implements ViewBinding {
  private final JsdProjectView rootView;

  private FragmentJsdProjectBinding(JsdProjectView rootView) {
    this.rootView = rootView;
  }

  @Override
  public JsdProjectView getRoot() {
    return rootView;
  }

  public static FragmentJsdProjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentJsdProjectBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root; addView then attaches it, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_jsd_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentJsdProjectBinding bind(View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView"; a root of
    // another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentJsdProjectBinding((JsdProjectView) rootView);
  }
}
