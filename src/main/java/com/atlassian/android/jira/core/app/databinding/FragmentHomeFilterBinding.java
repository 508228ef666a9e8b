/*
 * Wraps the fragment_home_filter layout, whose FoldableFrameLayout root holds two required
 * FrameLayouts, mainContainer and splitContainer. Both inflate overloads end in bind, which looks
 * the two up by id, mainContainer first, and throws NullPointerException naming the first one
 * missing.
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
import com.atlassian.jira.infrastructure.foldable.FoldableFrameLayout;

public final class FragmentHomeFilterBinding implements ViewBinding {
  @NonNull
  private final FoldableFrameLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final FrameLayout splitContainer;

  private FragmentHomeFilterBinding(@NonNull FoldableFrameLayout rootView,
      @NonNull FrameLayout mainContainer, @NonNull FrameLayout splitContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
    this.splitContainer = splitContainer;
  }

  @Override
  @NonNull
  public FoldableFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens only through addView below, which throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_home_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeFilterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // If mainContainer is missing, the block exits before splitContainer is searched, so the
    // message names only mainContainer even when both are absent.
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

      // The root must be a FoldableFrameLayout; any other type throws ClassCastException here
      // after both lookups succeed.
      return new FragmentHomeFilterBinding((FoldableFrameLayout) rootView, mainContainer,
          splitContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
