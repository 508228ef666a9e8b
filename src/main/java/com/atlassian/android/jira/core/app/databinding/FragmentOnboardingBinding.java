/*
 * Wraps a layout whose root is an OnboardingScreenView. bind looks up no children and stores the
 * root twice: as rootView, which getRoot returns, and as the public onboarding field.
 */
package com.atlassian.android.jira.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.atlassian.android.jira.core.app.R;
import com.atlassian.android.jira.core.common.internal.presentation.view.onboarding.OnboardingScreenView;

public final class FragmentOnboardingBinding implements ViewBinding {
  private final OnboardingScreenView rootView;

  public final OnboardingScreenView onboarding;

  private FragmentOnboardingBinding(OnboardingScreenView rootView,
      OnboardingScreenView onboarding) {
    this.rootView = rootView;
    this.onboarding = onboarding;
  }

  @Override
  public OnboardingScreenView getRoot() {
    return rootView;
  }

  public static FragmentOnboardingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root; addView attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentOnboardingBinding bind(View rootView) {
    // A null root is rejected with a NullPointerException whose message is "rootView"; a root of
    // another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OnboardingScreenView onboarding = (OnboardingScreenView) rootView;
    return new FragmentOnboardingBinding((OnboardingScreenView) rootView, onboarding);
  }
}
