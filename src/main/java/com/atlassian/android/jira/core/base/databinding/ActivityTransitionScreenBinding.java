/*
 * Wraps the activity_transition_screen layout in a typed binding whose only field,
 * transitionScreenFragment, is the root FrameLayout itself; both inflate overloads funnel into
 * bind, which casts the root rather than searching its children.
 */
package com.atlassian.android.jira.core.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.base.R;

public final class ActivityTransitionScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout transitionScreenFragment;

  private ActivityTransitionScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout transitionScreenFragment) {
    this.rootView = rootView;
    this.transitionScreenFragment = transitionScreenFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransitionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransitionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transition_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransitionScreenBinding bind(@NonNull View rootView) {
    // This check turns a null view into a NullPointerException naming rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the supplied view is not a FrameLayout; no child
    // lookup happens, so nothing else can be missing.
    FrameLayout transitionScreenFragment = (FrameLayout) rootView;

    return new ActivityTransitionScreenBinding((FrameLayout) rootView, transitionScreenFragment);
  }
}
