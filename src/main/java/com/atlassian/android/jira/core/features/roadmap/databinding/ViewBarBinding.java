/*
 * Wraps the view_bar layout, a FrameLayout root with one required child, the bar view. Both
 * inflate overloads lead to bind(), which looks the child up once and throws if it is absent, so a
 * returned binding never has a null bar.
 */
package com.atlassian.android.jira.core.features.roadmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.android.jira.core.features.roadmap.R;

public final class ViewBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bar;

  private ViewBarBinding(@NonNull FrameLayout rootView, @NonNull View bar) {
    this.rootView = rootView;
    this.bar = bar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind() casts; attaching,
    // if asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBarBinding bind(@NonNull View rootView) {
    int id = R.id.bar;
    View bar = ViewBindings.findChildViewById(rootView, id);
    // With only one child there is no labeled block; the failure is raised in place with the id's
    // resource name.
    if (bar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new ViewBarBinding((FrameLayout) rootView, bar);
  }
}
