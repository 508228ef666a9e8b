/*
 * Binds a layout that has no bound child views, so the binding holds only its root. The two
 * inflate overloads create that root, attach it when asked, and both finish through bind.
 */
package com.atlassian.android.jira.core.features.roadmap.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.features.roadmap.R;

import java.util.Objects;

public final class ViewSpaceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewSpaceBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is always false here, so the parent only shapes the
    // root's layout parameters. Attaching is done by addView below, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewSpaceBinding.bind(root);
  }

  @NonNull
  public static ViewSpaceBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new ViewSpaceBinding(rootView);
  }
}
